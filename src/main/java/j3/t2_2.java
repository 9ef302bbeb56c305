package j3;

/**
 * The consent manager's timers (kind f): 0 fetches trigger URIs after boot (z2_2.M), 1 retries
 * trigger registration (C), 2 re-reads changed TCF data (x).
 */
public final class t2_2 extends p_2 {
    public final z2_2 e;
    public final int f;

    public t2_2(z2_2 manager, u1 host, int kind) {
        super(host);
        e = manager;
        f = kind;
    }

    @Override
    public void b() {
        if (f == 0) {
            e.M();
        } else if (f == 1) {
            e.C();
        } else {
            e.x();
        }
    }
}
