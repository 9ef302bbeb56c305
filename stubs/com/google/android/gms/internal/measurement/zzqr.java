// Stand-in for the analytics service SDK's compiled feature switch (not served by any reachable
// registry): tells whether trigger-URI support is compiled in.
package com.google.android.gms.internal.measurement;

public final class zzqr {
    /** Trigger-URI support is compiled into this build. */
    public static boolean zzb() {
        return true;
    }
}
