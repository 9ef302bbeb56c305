package j3;

import android.os.SystemClock;

import app.tasks.BaseComponent;

/** Ad exposure tracker; e is when it started (elapsed ms). */
public class r_2 extends BaseComponent {
    public long e;

    public r_2(u1 runtime) {
        super(runtime);
    }

    /** Start-up: marks the tracker ready and starts its clock. */
    public final void r() {
        q();
        e = SystemClock.elapsedRealtime();
    }
}
