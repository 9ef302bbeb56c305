package z7;

import java.util.function.Consumer;

/** A continuation: g(value) resumes it, handing value to c; a keeps the last value. */
public class l_2 {
    public Object a;
    public final Consumer<Object> c;

    public l_2(Consumer<Object> onResume) {
        this.c = onResume;
    }

    public void g(Object value) {
        a = value;
        c.accept(value);
    }
}
