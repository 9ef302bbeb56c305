package j3;

/** Task of the service client c: tells the connected service this app's consent changed. */
public final class m3_2 implements Runnable {
    public final v3_2 c;

    public m3_2(v3_2 client, int kind) {
        c = client;
    }

    /** As r3_2, with this app's record made when the task runs. */
    @Override
    public void run() {
        new r3_2(c, c.C(false), 0).run();
    }
}
