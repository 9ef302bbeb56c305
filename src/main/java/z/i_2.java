package z;

/** A context key; c is the key of a scope's job. */
public final class i_2 {
    public static final i_2 c = new i_2();
}
