package j3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import app.tasks.BaseComponent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The runtime's preferences: the file c ("com.google.android.gms.measurement.prefs", u()) opened at
 * construction, and the app's default preferences d (s(), where consent tools keep TCF data) and
 * the typed values opened by the start-up step t().
 */
public class j1_2 extends BaseComponent {
    public final SharedPreferences c;
    public SharedPreferences d;
    /** first open time, app instance id, last activity time, allow_personalized_ads */
    public g1 l;
    public i1_2 m;
    public g1 n;
    public i1_2 s;
    /** set once start-up ran */
    public h1_2 u;
    /** session id, active feature rollouts, pending deep link */
    public g1 w;
    public i1_2 B;
    public i1_2 C;
    /** default event parameters */
    public k1_2 E;

    public j1_2(u1 runtime) {
        super(runtime);
        runtime.I++;
        c = runtime.a.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    /** Start-up step: opens the default preferences and the values. */
    public final void t() {
        Context context = ((u1) a).a;
        d = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        l = new g1(c, "first_open_time");
        m = new i1_2(c, "app_instance_id");
        n = new g1(c, "last_pause_time");
        s = new i1_2(c, "allow_personalized_ads");
        u = new h1_2(c, "measurement_started");
        w = new g1(c, "session_id");
        B = new i1_2(c, "rollouts");
        C = new i1_2(c, "pending_deep_link");
        E = new k1_2(this, "default_event_parameters");
    }

    public final SharedPreferences u() {
        return c;
    }

    public final SharedPreferences s() {
        return d;
    }

    /** Stored consent. */
    public final h2_2 x() {
        return h2_2.f(c.getString("consent_settings", "G1"), c.getInt("consent_source", 100));
    }

    /** Stored DMA consent. */
    public final q_2 w() {
        return q_2.c(c.getString("dma_consent_settings", null));
    }

    /** Whether consent from source may replace the stored one. */
    public final boolean C(int source) {
        return h2_2.m(source, c.getInt("consent_source", 100));
    }

    /** The measurement-enabled setting, null when never set. */
    public final Boolean y() {
        return c.contains("measurement_enabled") ? c.getBoolean("measurement_enabled", true) : null;
    }

    public final void z(Boolean enabled) {
        SharedPreferences.Editor editor = c.edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public final void A(boolean deferred) {
        c.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Whether the session timed out: more than the session timeout since the last activity. */
    public final boolean B(long now) {
        return now - n.a() > (Long) j0_2.F.a(null);
    }

    /** Registered trigger URIs: id to the timestamp it was registered for. */
    public final SparseArray<Long> v() {
        SparseArray<Long> result = new SparseArray<>();
        try {
            JSONObject stored = new JSONObject(c.getString("registered_triggers", "{}"));
            for (java.util.Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(Integer.parseInt(key), stored.getLong(key));
            }
        } catch (JSONException | NumberFormatException ex) {
            y0_2 log = ((u1) a).n;
            log.f.b(ex, "Failed to read registered trigger URIs");
        }
        return result;
    }
}
