package app.tasks;

/** Fragment state manager: c is the fragment whose state it manages. */
public class d1_2 {
    public final e0_2 c;

    public d1_2(e0_2 fragment) {
        this.c = fragment;
    }
}
