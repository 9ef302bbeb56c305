// Stand-in for the analytics service SDK's dynamite entry point (not served by any reachable
// registry): the service object that apps call into, holding the measurement runtime a.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdb;

import j3.u1;

public class AppMeasurementDynamiteService {
    public final u1 a;

    public AppMeasurementDynamiteService(u1 runtime) {
        this.a = runtime;
    }

    /** Body of the task posted after upload batches were handled: tells the callback; a failure is logged. */
    public static void $r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc(AppMeasurementDynamiteService service, zzdb callback) {
        try {
            callback.zze();
        } catch (RemoteException ex) {
            service.a.n.f.b(ex, "Failed to call IDynamiteUploadBatchesCallback");
        }
    }
}
