package j3;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemProperties;

/**
 * The runtime's settings: flags (E, loaded from the app's meta-data by y()) and manifest values
 * (B, C). c is the debug app set by "adb shell setprop debug.firebase.analytics.app", d the per-app
 * config source set by the upload controller.
 */
public class h_2 {
    public final u1 a;
    public String c;
    public p1_2 d;

    public h_2(u1 runtime) {
        this.a = runtime;
    }

    /** The app's manifest meta-data, or null. */
    private Bundle k() {
        try {
            ApplicationInfo info = a.a.getPackageManager().getApplicationInfo(a.a.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
    }

    /** Loads the flag values found in the meta-data (keys starting "measurement.") and the debug app. */
    public final void y() {
        Bundle meta = k();
        i0_2.d.clear();
        if (meta != null) {
            for (String key : meta.keySet()) {
                Object value = meta.get(key);
                if (key.startsWith("measurement.") && value != null) {
                    i0_2.d.put(key, value);
                }
            }
        }
        c = SystemProperties.get("debug.firebase.analytics.app", "");
    }

    /** A boolean flag, for appId from the config source d when it has a value. */
    public final boolean E(String appId, i0_2 flag) {
        String value = appId == null || d == null ? null : d.a(appId, flag.b);
        return (Boolean) flag.a(value);
    }

    /** A boolean from the manifest meta-data, null when absent. */
    public final Boolean C(String key) {
        Bundle meta = k();
        return meta == null || !meta.containsKey(key) ? null : meta.getBoolean(key);
    }

    /** A manifest consent default: absent UNINITIALIZED, true GRANTED, false DENIED (POLICY when policy). */
    public final e2_2 B(String key, boolean policy) {
        Boolean value = C(key);
        if (value == null) {
            return e2_2.UNINITIALIZED;
        }
        return value ? e2_2.GRANTED : policy ? e2_2.POLICY : e2_2.DENIED;
    }

    /** Whether the manifest defers collection (firebase_analytics_collection_deferred). */
    public final boolean p() {
        return Boolean.TRUE.equals(C("firebase_analytics_collection_deferred"));
    }

    /** Whether this runtime runs inside the measurement service's own package. */
    public final boolean r() {
        return "com.google.android.gms".equals(a.a.getPackageName());
    }
}
