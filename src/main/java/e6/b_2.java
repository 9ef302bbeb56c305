package e6;

/** Shared injector, created on first use. */
public final class b_2 {
    static b_2 a;

    public static synchronized b_2 a() {
        if (a == null) {
            a = new b_2();
        }
        return a;
    }
}
