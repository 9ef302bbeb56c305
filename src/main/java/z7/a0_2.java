package z7;

/** A coroutine scope: c() gives its context, which may hold its job under z.i_2.c. */
public class a0_2 {
    public final i7.i_2 a;

    public a0_2(i7.i_2 context) {
        this.a = context;
    }

    public i7.i_2 c() {
        return a;
    }
}
