package j3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.tasks.BaseComponent;

import com.google.android.gms.internal.measurement.zzcy;

/** The runtime's utilities: permission and component checks, app id comparison, callbacks. */
public class a5_2 extends BaseComponent {
    /** Whether the platform can register trigger URIs (API 33+), found by the start-up step. */
    public boolean c;

    public a5_2(u1 runtime) {
        super(runtime);
        runtime.I++;
    }

    /** Start-up step. */
    public final void V() {
        c = Build.VERSION.SDK_INT >= 33;
    }

    /** Whether the debug app set by setprop is this app id. */
    public final boolean f0(String appId, String debugApp) {
        return !TextUtils.isEmpty(appId) && appId.equals(debugApp);
    }

    public final boolean i0() {
        return c;
    }

    public final boolean e0(String permission) {
        return ((u1) a).a.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether AppMeasurementReceiver is declared and enabled. */
    public static boolean m0(Context context) {
        try {
            return n(context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0));
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /** Whether AppMeasurementService is declared and enabled. */
    public static boolean o0(Context context) {
        try {
            return n(context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0));
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    private static boolean n(ComponentInfo info) {
        return info != null && info.enabled;
    }

    /** Whether the GMP app id (or, without one, the AdMob app id) differs from the stored one. */
    public final boolean p0(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.isEmpty(storedGmpAppId) && !gmpAppId.equals(storedGmpAppId);
        }
        return !TextUtils.isEmpty(storedGmpAppId)
                || !TextUtils.isEmpty(admobAppId) && !TextUtils.isEmpty(storedAdmobAppId) && !admobAppId.equals(storedAdmobAppId);
    }

    /** Sends a long result to a callback under "r"; a failure is logged. */
    public final void P(zzcy callback, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        try {
            callback.zze(result);
        } catch (RemoteException ex) {
            ((u1) a).n.n.b(ex, "Error returning long value to wrapper");
        }
    }
}
