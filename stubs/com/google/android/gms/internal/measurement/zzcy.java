// Stand-in for the analytics service SDK's result callback (not served by any reachable
// registry): receives one result Bundle, or null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcy {
    void zze(Bundle result) throws RemoteException;
}
