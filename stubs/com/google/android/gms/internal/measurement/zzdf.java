/*
 * Stand-in for the analytics SDK's internal measurement client (not served by any reachable
 * registry): zzC registers a listener for measurement events; registered listeners are kept in a.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;

public class zzdf {
    /** Told about each measurement event: its name and parameters. */
    public interface Listener {
        void a(String name, Bundle params);
    }

    public final ArrayList<Listener> a = new ArrayList<>();

    public void zzC(Listener listener) {
        this.a.add(listener);
    }
}
