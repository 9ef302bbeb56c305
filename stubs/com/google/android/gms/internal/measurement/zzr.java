// Stand-in for the analytics service SDK's log sink (not served by any reachable registry): a
// log line with level, message, arguments and where it came from.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int level, String message, List<?> args, boolean fromService, boolean internal);
}
