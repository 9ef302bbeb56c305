package j3;

/** A user property of app a; c holds its name and value. */
public final class f_2 {
    public final String a;
    public final V c;

    public f_2(String appId, String name, Object value) {
        a = appId;
        c = new V(name, value);
    }

    /** Name a and value b (null: remove the property). */
    public static final class V {
        public final String a;
        public final Object b;

        V(String name, Object value) {
            a = name;
            b = value;
        }

        public Object h() {
            return b;
        }
    }
}
