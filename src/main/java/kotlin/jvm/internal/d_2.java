package kotlin.jvm.internal;

/** A class reference: wraps the Java class a is. */
public class d_2 {
    public final Class<?> a;

    public d_2(Class<?> a) {
        this.a = a;
    }
}
