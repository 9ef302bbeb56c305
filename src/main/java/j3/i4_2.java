package j3;

/** A trigger URI a, its timestamp b (ms) and id c. */
public final class i4_2 {
    public final String a;
    public final long b;
    public final int c;

    public i4_2(String uri, long timestamp, int id) {
        a = uri;
        b = timestamp;
        c = id;
    }
}
