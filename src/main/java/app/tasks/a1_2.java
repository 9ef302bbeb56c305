package app.tasks;

import android.util.Log;

import java.util.HashSet;

/** Fragment view-model: a holds the retained fragments, which outlive configuration changes. */
public class a1_2 {
    public final HashSet<e0_2> a = new HashSet<>();

    /** A retained fragment is being removed from the store: it is no longer retained. */
    public void e(e0_2 fragment) {
        if (a.remove(fragment) && y0_2.L(Log.VERBOSE)) {
            Log.v("FragmentManager", "Updating retained Fragments: Removed " + fragment);
        }
    }
}
