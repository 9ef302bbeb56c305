package j3;

/** Builds field descriptors. */
public final class y2_2 {
    /** The descriptor named by builder (JSON output uses only the name, not tag or encoding). */
    public static v4.c_2 n(int tag, y4.d_2 encoding, n3.e_2 builder) {
        return new v4.c_2(builder.a);
    }
}
