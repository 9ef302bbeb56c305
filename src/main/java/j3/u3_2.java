package j3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.tasks.TaskRunnable;

/** Connection of the service client c; both events are handled on the worker. */
public final class u3_2 implements ServiceConnection {
    public final v3_2 c;

    public u3_2(v3_2 client) {
        c = client;
    }

    /** A binder serving l0_2 ("j3.l0_2") becomes the client's service; any other is logged. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        u1 host = (u1) c.a;
        IInterface service = binder == null ? null : binder.queryLocalInterface("j3.l0_2");
        host.o.y(() -> {
            if (service instanceof l0_2) {
                c.G((l0_2) service);
            } else {
                host.n.f.b(name, "Bound service has no measurement interface");
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((u1) c.a).o.y(new TaskRunnable(name, this, 14));
    }
}
