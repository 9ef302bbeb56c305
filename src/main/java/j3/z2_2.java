package j3;

import android.adservices.measurement.MeasurementManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.os.RemoteException;

import app.tasks.BaseComponent;
import app.tasks.TaskRunnable;

import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Consent manager: stores consent (H), DMA consent (F), user properties (I) and the enabled setting
 * (L), applies TCF data (x, listener z with timer A), holds the event interceptor d and the app
 * instance id l, and registers queued trigger URIs (N) one at a time (C; n while one runs), retrying
 * after o seconds (doubling) on timer p. q is the after-boot trigger fetch timer; s marks a
 * failure seen in the background; w tracks the pending deep link.
 */
public final class z2_2 extends BaseComponent {
    public i2_2 d;
    public final AtomicReference<String> l = new AtomicReference<>();
    public boolean n;
    public int o = 1;
    public t2_2 p;
    public t2_2 q;
    public boolean s;
    public final k2_2 w;
    public s2_2 z;
    public t2_2 A;
    ArrayDeque<i4_2> k;

    public z2_2(u1 runtime) {
        super(runtime);
        w = new k2_2(runtime);
    }

    /** Stores consent; with check, consent from a lower-ranked source than the stored one is dropped. */
    public void H(h2_2 consent, boolean check) {
        u1 host = (u1) a;
        if (check && !host.m.C(consent.b)) {
            host.n.q.b(consent.b, "Lower precedence consent source ignored, proposed source");
            return;
        }
        host.m.u().edit().putString("consent_settings", consent.j())
                .putInt("consent_source", consent.b).apply();
        host.n.s.b(consent, "Setting storage consent(FE)");
    }

    /** Puts consent in effect: without analytics storage the app instance id l is dropped. */
    public void G(h2_2 consent) {
        if (!consent.l(g2_2.ANALYTICS_STORAGE)) {
            l.set(null);
        }
        ((u1) a).n.r.b(consent, "Consent in effect");
    }

    /** Stores DMA consent, by the rule of H. */
    public void F(q_2 consent, boolean check) {
        u1 host = (u1) a;
        if (check && !h2_2.m(consent.a, host.m.w().a)) {
            host.n.q.b(consent.a, "Lower precedence consent source ignored, proposed source");
            return;
        }
        host.m.u().edit().putString("dma_consent_settings", consent.b).apply();
        host.n.s.b(consent, "Setting DMA consent(FE)");
    }

    /** Logs a user property; only allow_personalized_ads is stored, in the preferences (j1_2.s). */
    public void I(String origin, String name, Object value, boolean fromApp) {
        u1 host = (u1) a;
        if ("allow_personalized_ads".equals(name)) {
            host.m.s.f(value == null ? null : value.toString());
        }
        host.n.r.d("Setting user property(FE)", origin, name, value);
    }

    /** Stores the measurement-enabled setting; with start, collection starts (t) when enabled. */
    public void L(Boolean enabled, boolean start) {
        o();
        u1 host = (u1) a;
        host.n.r.b(enabled, "Setting app measurement enabled (FE)");
        host.m.z(enabled);
        if (start && host.d()) {
            t();
        }
    }

    /** Collection enabled: (re)connects the service client. */
    public void t() {
        o();
        ((u1) a).t().s();
    }

    /** With GDPR applying, TCF purpose 1 gives ad storage consent from source 90. */
    public void x() {
        o();
        u1 host = (u1) a;
        SharedPreferences tcf = host.m.s();
        String purposes = tcf.getString("IABTCF_PurposeConsents", "");
        if (tcf.getInt("IABTCF_gdprApplies", 0) == 1 && !purposes.isEmpty()) {
            EnumMap<g2_2, e2_2> values = new EnumMap<>(host.m.x().a);
            values.put(g2_2.AD_STORAGE, purposes.charAt(0) == '1' ? e2_2.GRANTED : e2_2.DENIED);
            H(new h2_2(values, 90), true);
        }
    }

    /** Trigger URIs waiting for registration. */
    public ArrayDeque<i4_2> N() {
        if (k == null) {
            k = new ArrayDeque<>();
        }
        return k;
    }

    /**
     * With trigger URIs enabled (flag X0, a5_2.i0()), registers the next queued one through the
     * platform MeasurementManager, one at a time; the outcome comes back on the worker as a
     * TaskRunnable kind 19.
     */
    public void C() {
        o();
        u1 host = (u1) a;
        MeasurementManager manager = n || !host.l.E(null, j0_2.X0) || !host.q.i0() ? null
                : host.a.getSystemService(MeasurementManager.class);
        i4_2 trigger = manager == null ? null : N().poll();
        if (trigger == null) {
            return;
        }
        n = true;
        CompletableFuture<Object> result = new CompletableFuture<>();
        try {
            manager.registerTrigger(Uri.parse(trigger.a), Runnable::run, new OutcomeReceiver<Object, Exception>() {
                @Override
                public void onResult(Object value) {
                    result.complete(value);
                }

                @Override
                public void onError(Exception error) {
                    result.completeExceptionally(error);
                }
            });
        } catch (RuntimeException ex) {
            result.completeExceptionally(ex);
        }
        result.whenComplete((v, ex) ->
                host.o.y(new TaskRunnable(result, new i.e_2(this, trigger), 19)));
    }

    /** Asks the service for trigger URIs; they come back on the worker as a TaskRunnable kind 8. */
    public void M() {
        u1 host = (u1) a;
        v3_2 client = host.t();
        client.F(() -> {
            try {
                host.o.y(new TaskRunnable(this, client.d.t(client.C(false)), 8));
            } catch (RemoteException ex) {
                host.n.f.b(ex, "Failed to get trigger URIs");
            }
        });
    }
}
