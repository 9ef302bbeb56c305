package j3;

import android.os.RemoteException;

/** Task of the service client c: tells the service that app d's consent changed. */
public final class r3_2 implements Runnable {
    public final v3_2 c;
    public final b5_2 d;

    public r3_2(v3_2 client, b5_2 app, int kind) {
        c = client;
        d = app;
    }

    @Override
    public void run() {
        try {
            c.d.b(d);
            c.E();
        } catch (RemoteException ex) {
            ((u1) c.a).n.f.b(ex, "Failed to send consent settings to the service");
        }
    }
}
