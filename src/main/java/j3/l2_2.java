package j3;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdh;

/** Start-up parameters of the runtime: the Context a, the caller's GMP app id f (may be null) and launch data g (may be null). */
public class l2_2 {
    public final Context a;
    public final String f;
    public final zzdh g;

    public l2_2(Context context, String gmpAppId, zzdh launchData) {
        this.a = context.getApplicationContext();
        this.f = gmpAppId;
        this.g = launchData;
    }
}
