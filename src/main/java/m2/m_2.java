package m2;

import android.content.ComponentName;
import android.os.IBinder;
import android.util.Log;
import android.util.SparseArray;

import app.tasks.TaskRunnable;

import java.util.ArrayDeque;

/**
 * Connection to the bound service. a is its state: 0 new, 1 binding, 2 bound, 3 unbinding,
 * 4 failed. c wraps the binder, d holds the requests waiting to be sent, e the sent ones by id.
 */
public class m_2 implements android.content.ServiceConnection {
    public int a;
    public i.e_2 c;
    public final ArrayDeque<o_2> d = new ArrayDeque<>();
    public final SparseArray<o_2> e = new SparseArray<>();
    public final n_2 f;

    public m_2(n_2 client) {
        this.f = client;
    }

    /**
     * Fails the connection (code tells why): unbinds it if binding or bound, then fails every
     * request it holds.
     */
    public synchronized void a(int code, String message) {
        Log.d("MessengerIpcClient", "Disconnected (" + code + "): " + message);
        if (a == 4) {
            return;
        }
        boolean bound = a == 1 || a == 2;
        a = 4;
        if (bound) {
            f.a.unbindService(this);
        }
        y0.j_2 failure = new y0.j_2(message, null);
        for (o_2 request : d) {
            request.a(failure);
        }
        d.clear();
        for (int i = 0; i < e.size(); i++) {
            e.valueAt(i).a(failure);
        }
        e.clear();
    }

    /** Unbinds when bound and no request is waiting or pending. */
    public synchronized void c() {
        if (a == 2 && d.isEmpty() && e.size() == 0) {
            a = 3;
            f.a.unbindService(this);
        }
    }

    /** The bound binder is handled on the client's executor (TaskRunnable case 1). */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        f.b.execute(new TaskRunnable(this, binder, 1));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a(2, "Service disconnected");
    }
}
