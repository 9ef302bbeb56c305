package z;

/** A context key; c is the key of a scope's job. */
public final class i_2 {
    public static final i_2 c = new i_2("Job");
    public final String a;

    public i_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
