package z;

import android.util.Log;

/** Handles an element left undelivered in a closed channel: it is dropped and logged. b is shared. */
public final class p0_2 {
    public static final p0_2 b = new p0_2();

    public void a(Object element) {
        Log.d("Channel", "Dropped undelivered element " + element);
    }
}
