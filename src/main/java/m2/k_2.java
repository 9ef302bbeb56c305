/*
 * Moves each waiting request into the sent map and schedules its timeout under the connection's
 * lock, then sends its Message outside the lock.
 */
package m2;

import android.os.Message;
import android.os.RemoteException;

import app.tasks.TaskRunnable;

import java.util.concurrent.TimeUnit;

/** (connection, 0): sends the connection's queued requests while it is bound, each with a 30 s timeout. */
public class k_2 implements Runnable {
    public final m_2 a;

    public k_2(m_2 connection, int kind) {
        this.a = connection;
    }

    @Override
    public void run() {
        while (true) {
            o_2 request;
            synchronized (a) {
                if (a.a != 2) {
                    return;
                }
                request = a.d.poll();
                if (request == null) {
                    // The queue is empty, so c() unbinds only if no sent request is still pending.
                    a.c();
                    return;
                }
                a.e.put(request.a, request);
                a.f.b.schedule(new TaskRunnable(a, request, 2), 30, TimeUnit.SECONDS);
            }
            Message msg = Message.obtain(null, request.b, request.a, 0);
            msg.setData(request.d);
            try {
                a.c.s(msg);
            } catch (RemoteException e) {
                // A failed send fails the whole connection (state 4), so the next pass returns.
                a.a(2, e.getMessage());
            }
        }
    }
}
