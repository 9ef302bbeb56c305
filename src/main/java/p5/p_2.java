package p5;

/** Parameter check. */
public final class p_2 {
    /** Throws NullPointerException naming the parameter when value is null. */
    public static void r(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
