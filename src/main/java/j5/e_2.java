package j5;

/** A messaging event wrapping its client event payload a. */
public class e_2 {
    public final d_2 a;

    public e_2(d_2 payload) {
        this.a = payload;
    }
}
