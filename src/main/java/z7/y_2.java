package z7;

/** A completed result: a is its value. */
public final class y_2 {
    public final Object a;

    public y_2(Object value) {
        this.a = value;
    }
}
