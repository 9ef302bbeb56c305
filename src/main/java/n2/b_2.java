package n2;

/** A connection status: code b (7777: the service went away and may come back). */
public final class b_2 {
    public final int b;

    public b_2(int code) {
        b = code;
    }
}
