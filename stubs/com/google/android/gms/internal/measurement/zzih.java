// Stand-in for the analytics service SDK's client-upload eligibility codes (not served by any
// reachable registry).
package com.google.android.gms.internal.measurement;

public enum zzih {
    CLIENT_UPLOAD_ELIGIBLE,
    SDK_TOO_OLD,
    UPLOAD_NOT_POSSIBLE
}
