package v4;

/** Field descriptor: the field's name. */
public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }

    /** Starts a descriptor builder for name; j3.y2_2.n finishes it. */
    public static n3.e_2 a(String name) {
        return new n3.e_2(name);
    }
}
