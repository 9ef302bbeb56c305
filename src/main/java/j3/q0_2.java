package j3;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.tasks.BaseComponent;

/**
 * The app's identity for measurement: package name (v()), GMP app id (w(): the caller's, else the
 * "google_app_id" string resource), AdMob app id (u(): manifest meta-data), installation id w.
 */
public class q0_2 extends BaseComponent {
    public final String d;
    public String f;
    public String g;
    public String h;
    /** Installation id handed over by the consent manager. */
    public String w;

    public q0_2(u1 runtime, String gmpAppId, long version) {
        super(runtime);
        runtime.I++;
        this.d = gmpAppId;
    }

    /** Start-up step: reads the ids. */
    public final void s() {
        u1 host = (u1) a;
        f = host.a.getPackageName();
        g = d;
        if (TextUtils.isEmpty(g)) {
            int id = host.a.getResources().getIdentifier("google_app_id", "string", f);
            g = id == 0 ? null : host.a.getString(id);
        }
        try {
            ApplicationInfo info = host.a.getPackageManager().getApplicationInfo(f, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            h = meta == null ? null : meta.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException ex) {
            host.n.f.b(y0_2.x(f), "Error retrieving package info. appId");
        }
    }

    public final String v() {
        return f;
    }

    public final String w() {
        return g;
    }

    public final String u() {
        return h;
    }

    /** The installation id changed: the stored app instance id no longer holds. */
    public final void x() {
        u1 host = (u1) a;
        host.m.m.f(null);
        host.n.r.a("Installation id changed, app instance id reset");
    }
}
