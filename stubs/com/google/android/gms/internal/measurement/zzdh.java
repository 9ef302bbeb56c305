// Stand-in for the analytics service SDK's start-up parameters (not served by any reachable
// registry): what the app passes when measurement starts.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdh {
    /** Version of the measurement module that started the runtime. */
    public final long zza;
    /** Origin of the start-up call. */
    public final String zze;
    /** Start-up options: consent (ad_storage, analytics_storage "granted"/"denied", ...). */
    public final Bundle zzg;

    public zzdh(long version, String origin, Bundle options) {
        this.zza = version;
        this.zze = origin;
        this.zzg = options;
    }
}
