package j3;

import android.os.RemoteException;

/** Task of the service client c (kind b): tells the connected service this app's consent changed. */
public final class m3_2 implements Runnable {
    public final v3_2 c;
    public final int b;

    public m3_2(v3_2 client, int kind) {
        c = client;
        b = kind;
    }

    @Override
    public void run() {
        try {
            c.d.b(c.C(false));
            c.E();
        } catch (RemoteException ex) {
            ((u1) c.a).n.f.b(ex, "Failed to send consent settings to the service");
        }
    }
}
