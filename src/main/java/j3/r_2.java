package j3;

import app.tasks.BaseComponent;

/** Ad exposure tracker. */
public class r_2 extends BaseComponent {
    public r_2(u1 runtime) {
        super(runtime);
    }

    /** Start-up: marks the tracker ready. */
    public final void r() {
        q();
    }
}
