package app.tasks;

import android.util.Log;

import app.messaging.MultiTaskHolder;

/** A fragment manager: c is its own fragment store, told about retained removals through its a1_2. */
public class y0_2 {
    public final MultiTaskHolder c = new MultiTaskHolder(3);

    public y0_2() {
        c.quaternary = new a1_2();
    }

    /** Verbose logging gate: whether the FragmentManager tag logs at this level. */
    public static boolean L(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
