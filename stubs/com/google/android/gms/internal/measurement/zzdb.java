// Stand-in for the analytics service SDK's upload-batches callback (not served by any reachable
// registry): told when the batches it asked for were handled.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface zzdb {
    void zze() throws RemoteException;
}
