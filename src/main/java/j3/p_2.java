package j3;

import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunnable;

/**
 * A delayed task: c(delay) posts a TaskRunnable kind 3 on the main looper; that hands itself to
 * the owner's worker, which clears c (the time it was scheduled, 0 when none) and runs b().
 */
public abstract class p_2 {
    public volatile long c;
    final Runnable d;
    final Handler h = new Handler(Looper.getMainLooper());

    public p_2(d2_2 owner) {
        d = new TaskRunnable(owner, this, 3);
    }

    /** The delayed work. */
    public abstract void b();

    /** Schedules b() after delay ms, replacing a pending run. */
    public final void c(long delay) {
        h.removeCallbacks(d);
        c = System.currentTimeMillis();
        h.postDelayed(d, Math.max(0L, delay));
    }
}
