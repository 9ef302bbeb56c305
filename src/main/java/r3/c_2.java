package r3;

/** toString helper: "Name{v1, v2}" from the values linked after the head node; c is the tail. */
public final class c_2 {
    public final String a;
    public final e.c_2 b = new e.c_2();
    public e.c_2 c = b;

    public c_2(String name) {
        a = name;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(a).append('{');
        for (e.c_2 n = b.d; n != null; n = n.d) {
            s.append(n.c).append(n.d != null ? ", " : "");
        }
        return s.append('}').toString();
    }
}
