package e;

/** One value c of a toString helper (r3.c_2), linked to the next one d. */
public final class c_2 {
    public Object c;
    public c_2 d;
}
