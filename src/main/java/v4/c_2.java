package v4;

/** Field descriptor: the field's name plus its protobuf tag and integer encoding. */
public class c_2 {
    public final String name;
    public final int tag;
    public final y4.d_2 encoding;

    public c_2(String name, int tag, y4.d_2 encoding) {
        this.name = name;
        this.tag = tag;
        this.encoding = encoding;
    }

    /** Starts a descriptor builder for name; j3.y2_2.n finishes it. */
    public static n3.e_2 a(String name) {
        return new n3.e_2(name);
    }
}
