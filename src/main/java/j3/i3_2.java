package j3;

/** A screen: name a, class b, id c. */
public final class i3_2 {
    public final String a;
    public final String b;
    public final long c;

    public i3_2(String name, String className, long id) {
        a = name;
        b = className;
        c = id;
    }
}
