package support;

import android.util.Log;

/** Logs a task result that the calling branch cannot use (the caller then fails). */
public final class ResultGuard {
    public static void reject(Object result) {
        Log.w("ResultGuard", "Rejected result: " + result);
    }
}
