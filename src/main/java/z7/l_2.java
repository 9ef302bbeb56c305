package z7;

import java.util.function.Consumer;

/** A continuation: g(value) resumes it, handing value to c. */
public class l_2 {
    public final Consumer<Object> c;

    public l_2(Consumer<Object> onResume) {
        this.c = onResume;
    }

    public void g(Object value) {
        c.accept(value);
    }
}
