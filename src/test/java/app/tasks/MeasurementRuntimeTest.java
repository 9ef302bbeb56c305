/*
 * Starts the measurement runtime through the TestRuntime helpers, posts TaskRunnable instances of
 * numbered kinds onto its worker, and checks what each one leaves behind. The checks cover the
 * shared-preferences file, runtime fields, FA log lines and the calls a proxied service records.
 * run builds the runnable and waits for it through onWorker, so an exception thrown on the worker
 * reaches the test as an ExecutionException carrying the original cause. Several tests assign the
 * proxy to rt.z.d so that service-bound work goes straight to it instead of waiting for a binding.
 */
package app.tasks;

import static app.TestRuntime.APP_ID;
import static app.TestRuntime.meta;
import static app.TestRuntime.onWorker;
import static app.TestRuntime.params;
import static app.TestRuntime.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import i.e_2;
import j3.*;
import n2.b_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementRuntimeTest {
    /**
     * Logged each time the runtime starts binding to the service. Tests look for it, or count it,
     * to tell whether a bind was attempted.
     */
    static final String BIND = "Binding to the measurement service: true";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The runtime persists its state here. Tests seed it before started() to look like an earlier
     * run, and read it afterwards.
     */
    final SharedPreferences p = app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    final List<Object> calls = new ArrayList<>();
    /**
     * The proxy implements IInterface as well, so it can be attached to a Binder. Each call
     * appends its method name and then its arguments to calls, giving a flat record such as ["b",
     * arg].
     */
    final l0_2 svc = (l0_2) Proxy.newProxyInstance(l0_2.class.getClassLoader(), new Class<?>[]{l0_2.class, IInterface.class},
            (x, m, a) -> {
                calls.add(m.getName());
                calls.addAll(asList(a));
                return null;
            });

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static void run(u1 rt, Object target, Object arg, int kind) throws Exception {
        onWorker(rt, new TaskRunnable(target, arg, kind));
    }

    /** Uploading possible: permissions, receiver and service declared. */
    void up() {
        // Grants the network permissions and declares the receiver and service components, so the
        // runtime sees uploading as possible.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        String pkg = "com.google.android.gms.measurement.";
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(new ComponentName(app, pkg + "AppMeasurementReceiver"));
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, pkg + "AppMeasurementService"));
    }

    @Test
    public void startsFreshHost() throws Exception {
        up();
        u1 rt = started();
        // A fresh start sets D, brings K to 4, persists rt.L as the first-open time and stores the
        // app id. It also logs no "Not all components initialized" warning.
        assertTrue(rt.D);
        assertEquals(4, rt.K.get());
        List<String> fa = log("FA");
        assertTrue(fa.containsAll(asList("App measurement initialized, version: 119002",
                "To enable debug logging run: adb shell setprop log.tag.FA VERBOSE", "Debug-level message logging enabled",
                "Persisting first open: " + rt.L)));
        assertFalse(fa.stream().anyMatch(s -> s.startsWith("Not all components initialized")));
        assertEquals(rt.L, p.getLong("first_open_time", 0));
        assertEquals(APP_ID, p.getString("gmp_app_id", null));
    }

    @Test
    public void keepsFirstOpenAndRefusesSecondStart() throws Exception {
        // A first-open time already stored is kept and not logged again. A later kind-5 run on the
        // same runtime is refused.
        p.edit().putLong("first_open_time", 5).commit();
        u1 rt = started();
        assertEquals(5, p.getLong("first_open_time", 0));
        assertFalse(log("FA").stream().anyMatch(s -> s.startsWith("Persisting first open")));
        ExecutionException e = assertThrows(ExecutionException.class, () -> run(rt, params(null), rt, 5));
        assertEquals("Can't initialize twice", e.getCause().getMessage());
    }

    @Test
    public void storesManifestConsentDefaultsFromSourceMinus10() throws Exception {
        // The manifest defaults replace the stored "G111" from source 30. The result is "G101":
        // the second digit drops to 0 to match the false ad-storage default while the analytics
        // digit stays 1, and the source becomes -10.
        meta().putBoolean("google_analytics_default_allow_ad_storage", false);
        meta().putBoolean("google_analytics_default_allow_analytics_storage", true);
        p.edit().putString("consent_settings", "G111").putInt("consent_source", 30).commit();
        started();
        assertEquals("G101", p.getString("consent_settings", null));
        assertEquals(-10, p.getInt("consent_source", 0));
    }

    @Test
    public void appIdChangeClearsPreferencesButEnabledSetting() throws Exception {
        up();
        // A stale app id triggers the recheck log and wipes unrelated keys such as "x".
        // measurement_enabled=false survives the wipe, while first_open_time is rewritten to rt.L
        // instead of keeping 5.
        p.edit().putString("gmp_app_id", "old").putBoolean("measurement_enabled", false).putLong("first_open_time", 5)
                .putString("x", "y").commit();
        u1 rt = started();
        assertTrue(log("FA").contains("Rechecking which service to use due to a GMP App Id change"));
        assertFalse(p.contains("x"));
        assertEquals(Boolean.FALSE, rt.m.y());
        assertEquals(rt.L, p.getLong("first_open_time", 0));
        assertEquals(APP_ID, p.getString("gmp_app_id", null));
    }

    @Test
    public void replacesInstallationIdAndResetsOnChange() throws Exception {
        u1 rt = started();
        p.edit().putString("app_instance_id", "aid").commit();
        // Kind 7 records the id in rt.B.w. The first id leaves app_instance_id alone, but changing
        // it from i1 to i2 removes the stored value.
        run(rt, rt.u, "i1", 7);
        assertEquals("i1", rt.B.w);
        assertEquals("aid", p.getString("app_instance_id", null));
        run(rt, rt.u, "i2", 7);
        assertEquals("i2", rt.B.w);
        assertNull(p.getString("app_instance_id", null));
    }

    /**
     * Seeds consent, session id and last pause time, then runs kind 9 with a callback. It returns
     * the bundle's "r" long, null if the bundle was null, or the "none" marker if the callback
     * never ran.
     */
    Object sid(u1 rt, String consent, long id, long pause) throws Exception {
        p.edit().putString("consent_settings", consent).putLong("session_id", id).putLong("last_pause_time", pause).commit();
        Object[] got = {"none"};
        run(rt, (zzcy) b -> got[0] = b == null ? null : b.getLong("r"), rt.u, 9);
        return got[0];
    }

    @Test
    public void givesLiveSessionId() throws Exception {
        assertEquals(42L, sid(started(), "G1", 42, System.currentTimeMillis()));
    }

    @Test
    public void givesNullWithoutConsentExpiredOrZeroId() throws Exception {
        u1 rt = started();
        long now = System.currentTimeMillis();
        // "G110" is rejected as analytics-storage denied. A pause 1800001 ms ago (just over 30
        // minutes) counts as expired, and an id of 0 also gives null.
        assertNull(sid(rt, "G110", 42, now));
        assertTrue(log("FA-INT").contains("Analytics storage consent denied; will not get session id"));
        assertNull(sid(rt, "G1", 42, now - 1800001));
        assertNull(sid(rt, "G1", 0, now));
        // The RemoteException thrown by the callback is logged, not propagated, so the run
        // finishes normally.
        run(rt, (zzcy) b -> {
            throw new RemoteException("x");
        }, rt.u, 9);
        assertTrue(log("FA").contains("getSessionId failed with exception: android.os.RemoteException: x"));
    }

    @Test
    public void storesEnabledSetting() throws Exception {
        u1 rt = started();
        // Kind 10 stores the boolean argument as the measurement-enabled setting, which reads back
        // through rt.m.y().
        run(rt, false, rt.u, 10);
        assertEquals(Boolean.FALSE, rt.m.y());
    }

    @Test
    public void storesDmaConsentAndTellsService() throws Exception {
        u1 rt = started();
        rt.z.d = svc;
        // q_2(true, 30, true, "cps") is stored as "30:1:1:cps". The bound service receives method
        // "b" with a b5_2 carrying the app id.
        q_2 q = new q_2(true, 30, true, "cps");
        run(rt, q, rt.u, 11);
        assertEquals("30:1:1:cps", p.getString("dma_consent_settings", null));
        assertEquals("b", calls.get(0));
        assertEquals(APP_ID, ((b5_2) calls.get(1)).b);
    }

    @Test
    public void acceptsEqualSourceAndDropsHigherOne() throws Exception {
        u1 rt = started();
        // Trace: source 30 is stored, a second update from the same source 30 replaces it, and
        // source 90 is ignored with a log. The result is "30:0:-:", where a null flag prints "-"
        // and a null string prints nothing.
        run(rt, new q_2(true, 30, null, null), rt.u, 11);
        run(rt, new q_2(false, 30, null, null), rt.u, 11);
        run(rt, new q_2(true, 90, null, null), rt.u, 11);
        assertEquals("30:0:-:", p.getString("dma_consent_settings", null));
        assertTrue(log("FA").contains("Lower precedence consent source ignored, proposed source: 90"));
        // Without a service the updates wait for the binding; a connection delivers both.
        assertTrue(log("FA").contains(BIND));
        Binder b = new Binder();
        // Attaching under the "j3.l0_2" descriptor lets the connection find the proxy locally.
        // Connecting then sends both queued updates, each recorded as name plus one argument: 4
        // entries.
        b.attachInterface((IInterface) svc, "j3.l0_2");
        new u3_2(rt.z).onServiceConnected(null, b);
        // An empty task waits until the sends queued by the connection have run on the worker.
        onWorker(rt, () -> { });
        assertEquals(4, calls.size());
    }

    @Test
    public void installsInterceptor() throws Exception {
        u1 rt = started();
        e_2 i = new e_2((zzcy) b -> { });
        // Kind 12 with the dynamite service installs the interceptor into rt.u.d.
        run(rt, i, new AppMeasurementDynamiteService(rt), 12);
        assertSame(i, rt.u.d);
    }

    @Test
    public void refusesReplacingSetInterceptor() throws Exception {
        u1 rt = started();
        AppMeasurementDynamiteService s = new AppMeasurementDynamiteService(rt);
        e_2 i = new e_2((zzcy) b -> { });
        e_2 j = new e_2((zzcy) b -> { });
        run(rt, i, s, 12);
        // Installing the same instance again is accepted and a different one is refused. Passing
        // null clears the slot, after which another interceptor can be set.
        run(rt, i, s, 12);
        ExecutionException e = assertThrows(ExecutionException.class, () -> run(rt, j, s, 12));
        assertEquals("EventInterceptor already set.", e.getCause().getMessage());
        assertSame(i, rt.u.d);
        run(rt, null, s, 12);
        run(rt, j, s, 12);
        assertSame(j, rt.u.d);
    }

    @Test
    public void sendsScreenToBoundService() throws Exception {
        u1 rt = started();
        rt.z.d = svc;
        // Kind 13 sends "y" with 7L, the two names and the package. A null screen sends 0L and
        // nulls instead.
        run(rt, new i3_2("home", "Main", 7), rt.z, 13);
        run(rt, null, rt.z, 13);
        String pkg = app.getPackageName();
        assertEquals(asList("y", 7L, "home", "Main", pkg, "y", 0L, null, null, pkg), calls);
        // E(): the idle unbind is an hour ahead.
        assertEquals(3600000, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        rt.z.d = null;
        // With no bound service the send cannot happen, and it is logged as a failure instead of
        // thrown.
        run(rt, null, rt.z, 13);
        assertTrue(log("FA").contains("Failed to send current screen to service"));
    }

    @Test
    public void forgetsServiceAndRebinds() throws Exception {
        u1 rt = started();
        rt.z.d = svc;
        ComponentName cn = new ComponentName(app, "S");
        // Kind 14 on a disconnect forgets the bound service, logs the component and binds again
        // straight away.
        run(rt, cn, new u3_2(rt.z), 14);
        assertNull(rt.z.d);
        assertTrue(log("FA").containsAll(asList("Disconnected from the measurement service: " + cn, BIND)));
    }

    @Test
    public void clearsServiceAndBindsAtOnce() throws Exception {
        u1 rt = started();
        rt.z.d = svc;
        // Code 7777 clears the service and, without the reconnect flag, binds at once and leaves
        // no reconnect executor in z.l.
        run(rt, new b_2(7777), new u3_2(rt.z), 15);
        assertNull(rt.z.d);
        assertNull(rt.z.l);
        assertTrue(log("FA").contains(BIND));
    }

    @Test
    public void reconnectsLaterOnlyFor7777() throws Exception {
        // With reconnect enabled and a 100 ms delay, 7777 defers the bind to z.l. Awaiting
        // termination after shutdown lets that scheduled bind run, and the empty worker task then
        // flushes its follow-up work.
        meta().putBoolean("measurement.service.reconnect", true);
        meta().putLong("measurement.service.reconnect_delay", 100L);
        u1 rt = started();
        run(rt, new b_2(7777), new u3_2(rt.z), 15);
        assertFalse(log("FA").contains(BIND));
        rt.z.l.shutdown();
        assertTrue(rt.z.l.awaitTermination(5, TimeUnit.SECONDS));
        onWorker(rt, () -> { });
        assertTrue(log("FA").contains(BIND));
        u1 r2 = started();
        // A second runtime with code 8 gets no reconnect executor even with the flag set, and
        // binds at once. That is the second BIND line across both runtimes.
        run(r2, new b_2(8), new u3_2(r2.z), 15);
        assertNull(r2.z.l);
        assertEquals(2, Collections.frequency(log("FA"), BIND));
    }
}
