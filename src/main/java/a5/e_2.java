package a5;

import android.os.Looper;

/** Thread checks. */
public final class e_2 {
    /** Whether the caller is on the main thread (work found there is moved to the worker). */
    public static boolean v() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
