package j3;

/** Tracks the stored pending deep link (j1_2.C): it must go once analytics storage is denied. */
public final class k2_2 {
    public final u1 a;

    public k2_2(u1 runtime) {
        a = runtime;
    }

    /** Whether a pending deep link is stored. */
    public boolean c() {
        String v = a.m.C.e();
        return v != null && !v.isEmpty();
    }

    /** Whether the stored consent denies analytics storage. */
    public boolean d() {
        return !a.m.x().l(g2_2.ANALYTICS_STORAGE);
    }
}
