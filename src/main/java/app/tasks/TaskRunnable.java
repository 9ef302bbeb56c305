/*
 * One Runnable type carries about twenty unrelated jobs: the int kind fixed at construction picks
 * a branch in run(), and target and arg hold the two objects that branch casts and works on. Most
 * branches drive a measurement client, covering service binding and request timeouts, staged
 * start-up of a component host and an upload controller, consent and DMA settings, trigger URI
 * registration with retry and back-off, and reporting the current screen to a bound service. The
 * default branch instead drains a task queue in batches and can hand itself back to a dispatcher.
 * Every cast is unchecked, so a caller must pair kind with the right object types in the right
 * slots, or run() throws ClassCastException.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import j3.a5_2;
import j3.b2_2;
import j3.b5_2;
import j3.c5_2;
import j3.d2_2;
import j3.e2_2;
import j3.e3_2;
import j3.e4_2;
import j3.f3_2;
import j3.g2_2;
import j3.h2_2;
import j3.i2_2;
import j3.i3_2;
import j3.i4_2;
import j3.j4_2;
import j3.k2_2;
import j3.l2_2;
import j3.m3_2;
import j3.r3_2;
import j3.s2_2;
import j3.t2_2;
import j3.t4_2;
import j3.u1;
import j3.u3_2;
import j3.u4_2;
import j3.v3_2;
import j3.x3_2;
import j3.z2_2;
import j3.z3_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * First operand of the selected branch. It is not final because the default branch overwrites
     * it with each next task it drains, reusing this runnable instead of allocating one per task;
     * every other branch only reads it.
     */
    public Object target;
    /**
     * Second operand of the selected branch, fixed for the life of the runnable; which slot holds
     * which object differs by kind, for example kinds 20 and 21 swap them.
     */
    public final Object arg;
    /**
     * Selects the branch in run(): values 1 to 21 have their own cases, and any other value,
     * including 0, falls into the default queue-draining loop.
     */
    public final int kind;

    /**
     * Always builds a kind 17 task, which appends the runnable to the uploader's pending list and
     * then calls V() on it.
     */
    public TaskRunnable(t4_2 uploader, Runnable runnable) {
        this.kind = 17;
        this.target = uploader;
        this.arg = runnable;
    }

    /**
     * Fails one pending request of kind 2 because no reply came in time. The request id comes from
     * arg, and the lookup, removal and failure happen under the connection's lock, so they cannot
     * interleave with other code that locks the same connection, such as case 1. If the id is no
     * longer in the map, nothing happens; a request is only failed here after being removed, so
     * this method cannot fail the same entry twice.
     */
    private void timeoutRequest() {
        m2.m_2 connection = (m2.m_2) this.target;
        int requestId = ((m2.o_2) this.arg).a;
        synchronized (connection) {
            m2.o_2 request = (m2.o_2) connection.e.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // Removing before failing keeps the map from holding a request that has already
                // been completed with an error.
                connection.e.remove(requestId);
                request.a(new y0.j_2("Timed out waiting for response", null));
                // Runs only after a timeout actually occurred, and after removal, so it sees the
                // map without this request.
                connection.c();
            }
        }
    }

    /**
     * Same fields as the other three-argument constructor but with target first; the two differ
     * only in parameter order, so callers must match the order they use.
     */
    public TaskRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Takes kind first and arg before target; swapping the two objects here still compiles but
     * makes the branch cast the wrong one.
     */
    public TaskRunnable(int kind, Object arg, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Runs the current task, then asks the owner for the next one and keeps going in the
            // same runnable. For the first 16 tasks it loops unconditionally; after that it
            // continues only while owner.c.j() returns false. Once j() is true it stops with
            // target already set to the next task and passes this runnable to owner.c.i(), so the
            // rest runs in a later dispatch. Example: 20 queued tasks with j() true run 16 here,
            // and the 17th becomes target for the re-dispatched runnable.
            default: {
                int count = 0;
                e8.h_2 owner;
                do {
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable th) {
                        // A failing task is reported through the handler instead of propagating,
                        // so one bad task does not stop the tasks queued behind it.
                        i4.g_2.E(i7.i_2.a, th);
                    }
                    owner = (e8.h_2) arg;
                    // A null next task ends the branch immediately, without handing anything back,
                    // because the queue is empty.
                    Runnable task = owner.k();
                    if (task == null) {
                        return;
                    }
                    // Reusing this object for the next task is why target is mutable.
                    target = task;
                } while (++count < 16 || !owner.c.j());

                // after a batch of tasks, hand the rest back for dispatch
                owner.c.i(owner, this);
                return;
            }
            // Handles a newly bound service under the connection's lock. A null binder, or a
            // RemoteException while wrapping it, is reported through connection.a(0, message) and
            // returns before any state changes. Only after the wrapper is built does the state
            // field become 2 and a follow-up task go to the connection's executor, so that task
            // never sees state 2 without the wrapper in place.
            case 1: {
                m2.m_2 connection = (m2.m_2) target;
                IBinder binder = (IBinder) arg;

                synchronized (connection) {
                    if (binder == null) {
                        connection.a(0, "Null service connection");
                        return;
                    }
                    try {
                        connection.c = new i.e_2(binder);
                    } catch (RemoteException ex) {
                        connection.a(0, ex.getMessage());
                        return;
                    }
                    connection.a = 2;
                    // Submitted while still holding the lock; the executor runs it later, after
                    // this block releases the connection.
                    connection.f.b.execute(new m2.k_2(connection, 0));
                }
                return;
            }
            case 2:
                timeoutRequest();
                return;
            // Calls owner.a() first. If a5.e_2.v() is true, the same runnable is posted again
            // through owner.i().y(this) rather than doing the work here. Otherwise the delayed
            // task's scheduled time c is cleared and b() runs only if c was nonzero. Example: c =
            // 1500 becomes 0 and b() runs; c = 0 stays 0 and nothing else happens, so a task with
            // nothing scheduled is not triggered.
            case 3: {
                d2_2 owner = (d2_2) target;
                owner.a();
                if (a5.e_2.v()) {
                    owner.i().y(this);
                } else {
                    j3.p_2 delayed = (j3.p_2) arg;
                    boolean wasScheduled = delayed.c != 0L;
                    delayed.c = 0L;
                    if (wasScheduled) {
                        delayed.b();
                    }
                }
                return;
            }
            case 4:
                AppMeasurementDynamiteService.$r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc((AppMeasurementDynamiteService) target, (zzdb) arg);
                return;
            case 5: {
                u1 host = (u1) arg;
                l2_2 initParams = (l2_2) target;
                j3.t1_2 worker = host.o;
                u1.l(worker);
                worker.o();
                j3.h_2 settings = host.l;
                j3.r_2 firstComponent = new j3.r_2(host);
                firstComponent.r();
                host.A = firstComponent;
                zzdh launchData = initParams.g;
                // With no launch data the component is built with 0 instead of a value read from
                // the launch parameters.
                long launchValue = launchData == null ? 0L : launchData.zza;
                j3.q0_2 appInfo = new j3.q0_2(host, initParams.f, launchValue);
                appInfo.q();
                host.B = appInfo;
                j3.s0_2 secondComponent = new j3.s0_2(host);
                secondComponent.q();
                host.y = secondComponent;
                v3_2 serviceClient = new v3_2(host);
                serviceClient.q();
                host.z = serviceClient;
                a5_2 utils = host.q;
                // Guard pattern repeated for every component below: the flag is checked before
                // setup and set only after setup and the counter increment succeed.
                if (utils.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.V();
                ((u1) utils.a).K.incrementAndGet();
                utils.b = true;
                j3.j1_2 preferences = host.m;
                if (preferences.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferences.t();
                ((u1) preferences.a).K.incrementAndGet();
                preferences.b = true;

                j3.q0_2 registeredAppInfo = host.B;
                if (registeredAppInfo.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredAppInfo.s();
                ((u1) registeredAppInfo.a).K.incrementAndGet();
                registeredAppInfo.b = true;

                f3_2 uploadScheduler = new f3_2(host);
                uploadScheduler.q();
                host.C = uploadScheduler;
                if (uploadScheduler.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                uploadScheduler.s();
                ((u1) uploadScheduler.a).K.incrementAndGet();
                uploadScheduler.b = true;
                j3.y0_2 log = host.n;
                u1.l(log);
                settings.y();
                j3.w0_2 infoLog = log.q;
                infoLog.b(119002L, "App measurement initialized, version");
                u1.l(log);
                infoLog.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appInfo.v();
                // The faster-debug hint is logged only when host.b is empty; its wording depends
                // on whether f0 reports the mode already active for this app id.
                if (TextUtils.isEmpty(host.b)) {
                    boolean fasterDebug = utils.f0(appId, settings.c);
                    u1.l(log);
                    infoLog.a(fasterDebug ? "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none."
                            : "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(appId)));
                }
                u1.l(log);
                log.r.a("Debug-level message logging enabled");
                int expected = host.I;
                AtomicInteger initialized = host.K;
                // A mismatch is only logged; start-up continues and D is still set, so a missing
                // component shows up as a logged error, not an exception.
                if (expected != initialized.get()) {
                    u1.l(log);
                    log.f.c("Not all components initialized", Integer.valueOf(host.I), Integer.valueOf(initialized.get()));
                }
                host.D = true;
                worker = host.o;
                u1.l(worker);
                worker.o();
                j3.i0_2 batchesFlag = j3.j0_2.S0;
                j3.h_2 currentSettings = host.l;
                boolean uploadEligible = false;
                // Upload eligibility needs both the batches flag and the scheduler reporting
                // CLIENT_UPLOAD_ELIGIBLE; with the flag off it stays false without consulting the
                // scheduler.
                if (currentSettings.E(null, batchesFlag)) {
                    u1.g(host.C);
                    uploadEligible = host.C.t() == zzih.CLIENT_UPLOAD_ELIGIBLE;
                }
                zzqr.zzb();
                boolean triggersEnabled = currentSettings.E(null, j3.j0_2.X0);
                a5_2 currentUtils = host.q;
                boolean triggersAvailable = false;
                if (triggersEnabled) {
                    u1.h(currentUtils);
                    triggersAvailable = currentUtils.i0();
                }
                // The broadcast receiver is registered when either triggers are available or
                // client upload is eligible; the batches action is added to the filter only when
                // that flag is on.
                if (triggersAvailable || uploadEligible) {
                    u1.h(currentUtils);
                    currentUtils.o();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    u1 receiverHost = (u1) currentUtils.a;
                    if (receiverHost.l.E(null, batchesFlag)) {
                        filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    c5_2 receiver = new c5_2((u1) currentUtils.a);
                    n.h_2.registerReceiver(receiverHost.a, receiver, filter, 2);
                    j3.y0_2 receiverLog = receiverHost.n;
                    u1.l(receiverLog);
                    receiverLog.r.a("Registered app receiver");
                    // Only the upload-eligible path passes the configured value from C to the
                    // scheduler.
                    if (uploadEligible) {
                        u1.g(host.C);
                        host.C.u((Long) j3.j0_2.C.a(null));
                    }
                }

                j3.j1_2 currentPreferences = host.m;
                u1.h(currentPreferences);
                h2_2 consent = currentPreferences.x();
                e2_2 adStorage = currentSettings.B("google_analytics_default_allow_ad_storage", false);
                e2_2 analyticsStorage = currentSettings.B("google_analytics_default_allow_analytics_storage", false);
                e2_2 unset = e2_2.UNINITIALIZED;
                g2_2 analyticsType = g2_2.ANALYTICS_STORAGE;
                launchData = initParams.g;
                z2_2 consentManager = host.u;
                h2_2 initialConsent = null;
                // Manifest storage defaults are used only when at least one of them is set and
                // preferences.C(-10) allows source -10. Otherwise, if a GMP app id exists and the
                // stored consent source is one of 0, 10, 30 or 40, consent is reset to an empty
                // source -10 value with H(..., false). Without an app id, and with the q1 flag
                // off, consent may come from the launch bundle as source 30, but only if C(30)
                // allows it and the parsed value reports n().
                if ((adStorage == unset && analyticsStorage == unset) || !currentPreferences.C(-10)) {
                    boolean resetToDefault = false;
                    if (!TextUtils.isEmpty(host.p().w())) {
                        int source = consent.b;
                        resetToDefault = source == 0 || source == 30 || source == 10 || source == 40;
                    }
                    if (resetToDefault) {
                        u1.j(consentManager);
                        consentManager.H(new h2_2(-10), false);
                    } else {
                        Bundle bundle;
                        if (!currentSettings.E(null, j3.j0_2.q1) && TextUtils.isEmpty(host.p().w()) && launchData != null
                                && (bundle = launchData.zzg) != null && currentPreferences.C(30)) {
                            h2_2 fromBundle = h2_2.e(30, bundle);
                            if (fromBundle.n()) {
                                initialConsent = fromBundle;
                            }
                        }
                    }
                } else {
                    EnumMap<g2_2, e2_2> defaults = new EnumMap<>(g2_2.class);
                    defaults.put(g2_2.AD_STORAGE, adStorage);
                    defaults.put(analyticsType, analyticsStorage);
                    initialConsent = new h2_2(defaults, -10);
                }
                // When a new consent was chosen it is stored with H(..., true) and also replaces
                // the stored value passed to G; otherwise G receives the consent already in
                // preferences.
                if (initialConsent != null) {
                    u1.j(consentManager);
                    consentManager.H(initialConsent, true);
                    consent = initialConsent;
                }
                u1.j(consentManager);
                consentManager.G(consent);

                // Source of the stored DMA settings; it decides below which of three paths sets
                // DMA consent.
                int dmaSource = currentPreferences.w().a;
                e2_2 adPersonalization = currentSettings.B("google_analytics_default_allow_ad_personalization_signals", true);
                j3.y0_2 currentLog = host.n;
                if (adPersonalization != unset) {
                    u1.l(currentLog);
                    currentLog.s.b(adPersonalization, "Default ad personalization consent from Manifest");
                }
                e2_2 adUserData = currentSettings.B("google_analytics_default_allow_ad_user_data", true);
                // The manifest ad-user-data default wins when set and h2_2.m(-10, dmaSource)
                // allows it. Otherwise, if there is no app id or the stored source is neither 0
                // nor 30, values may come from the launch bundle; both bundle steps still need an
                // empty app id, so with an app id present this path does nothing. The last path,
                // with an app id present and a stored source of 0 or 30, writes an empty DMA
                // consent with source -10.
                if (adUserData != unset && h2_2.m(-10, dmaSource)) {
                    u1.j(consentManager);
                    EnumMap<g2_2, e2_2> userData = new EnumMap<>(g2_2.class);
                    userData.put(g2_2.AD_USER_DATA, adUserData);
                    j3.q_2 dmaConsent = new j3.q_2(userData, -10, null, null);
                    consentManager.F(dmaConsent, true);
                } else if (TextUtils.isEmpty(host.p().w()) || dmaSource != 0 && dmaSource != 30) {
                    if (TextUtils.isEmpty(host.p().w()) && launchData != null) {
                        Bundle bundle = launchData.zzg;
                        if (bundle != null && h2_2.m(30, dmaSource)) {
                            j3.q_2 dmaFromBundle = j3.q_2.a(30, bundle);
                            if (dmaFromBundle.e()) {
                                u1.j(consentManager);
                                consentManager.F(dmaFromBundle, true);
                            }
                        }
                    }
                    if (TextUtils.isEmpty(host.p().w()) && launchData != null) {
                        Bundle bundle = launchData.zzg;
                        // Personalized-ads permission is taken from the bundle only when no value
                        // is stored yet, so a stored choice is never overwritten from launch data
                        // here.
                        if (bundle != null && currentPreferences.s.e() == null) {
                            Boolean allowAds = j3.q_2.d(bundle);
                            if (allowAds != null) {
                                u1.j(consentManager);
                                consentManager.I(launchData.zze, "allow_personalized_ads", allowAds.toString(), false);
                            }
                        }
                    }
                } else {
                    u1.j(consentManager);
                    j3.q_2 emptyConsent = new j3.q_2((Boolean) null, -10, null, null);
                    consentManager.F(emptyConsent, true);
                }

                // A missing manifest value counts as enabled; only an explicit false skips the TCF
                // client.
                Boolean tcfEnabled = currentSettings.C("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null || tcfEnabled.booleanValue()) {
                    u1.l(currentLog);
                    currentLog.r.a("TCF client enabled.");
                    u1.j(consentManager);
                    consentManager.o();
                    u1 managerHost = (u1) consentManager.a;
                    j3.y0_2 managerLog = managerHost.n;
                    u1.l(managerLog);
                    managerLog.r.a("Register tcfPrefChangeListener.");
                    // Both the listener and its companion t2_2 are created once and kept, so a
                    // second pass registers the same listener object again instead of a new one.
                    if (consentManager.z == null) {
                        u1 listenerHost = (u1) consentManager.a;
                        consentManager.A = new t2_2(consentManager, listenerHost, 2);
                        consentManager.z = new s2_2(consentManager);
                    }
                    j3.j1_2 managerPreferences = managerHost.m;
                    u1.h(managerPreferences);
                    managerPreferences.s().registerOnSharedPreferenceChangeListener(consentManager.z);
                    u1.j(consentManager);
                    consentManager.x();
                }

                // First open is persisted only when none is stored (0), using the host's time L,
                // so later starts keep the original value.
                j3.g1 firstOpen = currentPreferences.l;
                long storedFirstOpen = firstOpen.a();
                long firstOpenTime = host.L;
                if (storedFirstOpen == 0L) {
                    u1.l(currentLog);
                    currentLog.s.b(Long.valueOf(firstOpenTime), "Persisting first open");
                    firstOpen.b(firstOpenTime);
                }
                u1.j(consentManager);
                k2_2 tracker = consentManager.w;
                if (tracker.c() && tracker.d()) {
                    j3.j1_2 trackerPreferences = tracker.a.m;
                    u1.h(trackerPreferences);
                    trackerPreferences.C.f(null);
                }
                // When host.e() is false, nothing else in this block runs; diagnostics are logged
                // only if d() is true, and they always end with the message that uploading is
                // impossible. When e() is true, the app-id comparison, consent copy, remote-config
                // check and deferred-collection setup follow.
                if (!host.e()) {
                    if (host.d()) {
                        u1.h(currentUtils);
                        if (!currentUtils.e0("android.permission.INTERNET")) {
                            u1.l(currentLog);
                            currentLog.f.a("App is missing INTERNET permission");
                        }
                        if (!currentUtils.e0("android.permission.ACCESS_NETWORK_STATE")) {
                            u1.l(currentLog);
                            currentLog.f.a("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = host.a;
                        if (!v2.c_2.a(context).c() && !currentSettings.r()) {
                            if (!a5_2.m0(context)) {
                                u1.l(currentLog);
                                currentLog.f.a("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!a5_2.o0(context)) {
                                u1.l(currentLog);
                                currentLog.f.a("AppMeasurementService not registered/enabled");
                            }
                        }
                        u1.l(currentLog);
                        currentLog.f.a("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noAppId = TextUtils.isEmpty(host.p().w());
                    j3.i1_2 storedValue = currentPreferences.m;
                    // Entered when a GMP app id exists, or, with the q1 flag off, when an AdMob
                    // app id exists; with neither id nothing is compared or stored.
                    if (!noAppId || !currentSettings.E(null, j3.j0_2.q1) && !TextUtils.isEmpty(host.p().u())) {
                        j3.i0_2 appIdFlag = j3.j0_2.q1;
                        boolean compareDirectly = currentSettings.E(null, appIdFlag);
                        u1.h(currentUtils);
                        String gmpAppId = host.p().w();
                        boolean appIdChanged;
                        // With q1 on, only GMP ids are compared, and a missing id on either side
                        // counts as unchanged. With q1 off, p0 compares both the GMP and the AdMob
                        // pairs.
                        if (compareDirectly) {
                            currentPreferences.o();
                            String storedGmpAppId = currentPreferences.u().getString("gmp_app_id", null);
                            if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
                                i4.g_2.n(gmpAppId);
                                appIdChanged = !gmpAppId.equals(storedGmpAppId);
                            } else {
                                appIdChanged = false;
                            }
                        } else {
                            currentPreferences.o();
                            String storedGmpAppId = currentPreferences.u().getString("gmp_app_id", null);
                            String admobAppId = host.p().u();
                            currentPreferences.o();
                            appIdChanged = currentUtils.p0(gmpAppId, storedGmpAppId, admobAppId, currentPreferences.u().getString("admob_app_id", null));
                        }
                        // On a change, all stored preferences are cleared, but the value read by
                        // y() is saved first and written back. Dependent state is then reset,
                        // first open is rewritten with the host's time and the stored value is
                        // cleared.
                        if (appIdChanged) {
                            u1.l(currentLog);
                            currentLog.q.a("Rechecking which service to use due to a GMP App Id change");
                            currentPreferences.o();
                            Boolean savedFlag = currentPreferences.y();
                            SharedPreferences.Editor clearEditor = currentPreferences.u().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (savedFlag != null) {
                                currentPreferences.z(savedFlag);
                            }
                            host.q().u();
                            host.z.t();
                            host.z.s();
                            firstOpen.b(firstOpenTime);
                            storedValue.f(null);
                        }
                        // The current ids are always written back, even when unchanged; with q1 on
                        // the AdMob id is stored as null.
                        String newGmpAppId = host.p().w();
                        currentPreferences.o();
                        SharedPreferences.Editor appIdEditor = currentPreferences.u().edit();
                        appIdEditor.putString("gmp_app_id", newGmpAppId);
                        appIdEditor.apply();
                        String newAdmobAppId = !currentSettings.E(null, appIdFlag) ? host.p().u() : null;
                        currentPreferences.o();
                        SharedPreferences.Editor admobEditor = currentPreferences.u().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics-storage consent the stored value is cleared before being
                    // copied into the manager, so the manager receives null.
                    if (!currentPreferences.x().l(analyticsType)) {
                        storedValue.f(null);
                    }
                    u1.j(consentManager);
                    String value = storedValue.e();
                    consentManager.l.set(value);
                    u1.h(currentUtils);
                    // The class lookup only tests presence: if loading fails, any stored rollouts
                    // value is cleared and logged; if the class is found, nothing else happens.
                    try {
                        ((u1) currentUtils.a).a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException ex) {
                        j3.i1_2 rollouts = currentPreferences.B;
                        if (!TextUtils.isEmpty(rollouts.e())) {
                            u1.l(currentLog);
                            currentLog.n.a("Remote config removed with active feature rollouts");
                            rollouts.f(null);
                        }
                    }
                    // Same id condition as the comparison block above, so session and service
                    // setup run only when an app id is available.
                    if (!TextUtils.isEmpty(host.p().w()) || !currentSettings.E(null, j3.j0_2.q1) && !TextUtils.isEmpty(host.p().u())) {
                        boolean enabled = host.d();
                        SharedPreferences sharedPreferences = currentPreferences.c;
                        // The deferred-collection flag is written only when it was never stored
                        // and settings.p() is false, and it is stored as the inverse of d().
                        if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !currentSettings.p()) {
                            currentPreferences.A(!enabled);
                        }
                        if (enabled) {
                            u1.j(consentManager);
                            consentManager.t();
                        }
                        e4_2 sessionTracker = host.p;
                        u1.j(sessionTracker);
                        sessionTracker.e.C();
                        host.t().u(new AtomicReference<>());
                        host.t().x(currentPreferences.E.t());
                    }
                }
                zzqr.zzb();
                if (currentSettings.E(null, j3.j0_2.X0)) {
                    u1.h(currentUtils);
                    if (currentUtils.i0()) {
                        // Delay is the configured boot delay in milliseconds plus a random 0 to
                        // 4999 ms, minus time since boot, and never below 500 ms. Example: a value
                        // of 90 with jitter 1200 at 60000 ms uptime gives 90000 + 1200 - 60000 =
                        // 31200 ms; at 200000 ms uptime the result is negative, so 500 ms is used
                        // and nothing is logged.
                        long bootDelaySeconds = ((Integer) j3.j0_2.x0.a(null)).intValue();
                        int jitter = new Random().nextInt(5000);
                        long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            u1.l(currentLog);
                            currentLog.s.b(Long.valueOf(delay), "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        u1.j(consentManager);
                        consentManager.o();
                        if (consentManager.q == null) {
                            u1 timerHost = (u1) consentManager.a;
                            // The timer is created once per manager and reused by later schedules.
                            consentManager.q = new t2_2(consentManager, timerHost, 0);
                        }
                        consentManager.q.c(delay);
                    }
                }
                // Runs as the last step of the branch, after every earlier step has completed
                // without throwing.
                currentPreferences.u.a(true);
                return;
            }
            // Applies one stored property to the app record for its app id. A null value goes to
            // N() and a non-null value to S(). When no record exists for the id, nothing is
            // written.
            case 6: {
                b2_2 handler = (b2_2) arg;
                handler.a.h();
                j3.f_2 property = (j3.f_2) target;
                Object value = property.c.h();
                t4_2 uploader = handler.a;
                String appId = property.a;
                i4.g_2.n(appId);
                b5_2 app = uploader.x(appId);
                if (value == null) {
                    if (app != null) {
                        uploader.N(property, app);
                    }
                } else {
                    if (app != null) {
                        uploader.S(property, app);
                    }
                }
                return;
            }
            // Always stores the new value, but calls x() only when a previous non-null value
            // differs. Example: null to "a" makes no call; "a" to "b" calls x(); "a" to null also
            // calls x(), because equals(null) is false.
            case 7: {
                u1 host = (u1) ((z2_2) target).a;
                j3.q0_2 appInfo = host.p();
                String newValue = (String) arg;
                String oldValue = appInfo.w;
                boolean changed = oldValue != null && !oldValue.equals(newValue);
                appInfo.w = newValue;
                if (changed) {
                    host.p().x();
                }
                return;
            }
            // Works only on API level 30 and up; below that the trigger list is ignored entirely.
            // A trigger is queued unless its id is already recorded with a timestamp at or after
            // the trigger's own. C() then runs once for the whole batch.
            case 8: {
                z2_2 manager = (z2_2) target;
                manager.o();
                if (Build.VERSION.SDK_INT >= 30) {
                    List<i4_2> triggers = (List<i4_2>) arg;
                    j3.j1_2 preferences = ((u1) manager.a).m;
                    u1.h(preferences);
                    SparseArray registered = preferences.v();
                    for (i4_2 trigger : triggers) {
                        int id = trigger.c;
                        // skip triggers already registered at or after this timestamp
                        if (registered.contains(id) && (Long) registered.get(id) >= trigger.b) {
                            continue;
                        }
                        manager.N().add(trigger);
                    }
                    manager.C();
                }
                return;
            }
            // Resolves the session id and sends it to the callback in target. The id is null when
            // analytics storage is denied, when B(now) is true, or when the stored id is 0. A null
            // id goes to the callback as zze(null), and a RemoteException from that call is only
            // logged.
            case 9: {
                z2_2 manager = (z2_2) arg;
                e4_2 sessionTracker = ((u1) manager.a).p;
                u1.j(sessionTracker);
                u1 trackerHost = (u1) sessionTracker.a;
                j3.j1_2 preferences = trackerHost.m;
                u1.h(preferences);
                Long sessionId;
                if (!preferences.x().l(g2_2.ANALYTICS_STORAGE)) {
                    j3.y0_2 log = trackerHost.n;
                    u1.l(log);
                    log.p.a("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    j3.j1_2 sessionPreferences = trackerHost.m;
                    u1.h(sessionPreferences);
                    if (!sessionPreferences.B(System.currentTimeMillis()) && sessionPreferences.w.a() != 0L) {
                        sessionId = sessionPreferences.w.a();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    u1 managerHost = (u1) manager.a;
                    zzcy callback = (zzcy) target;
                    a5_2 utils = managerHost.q;
                    u1.h(utils);
                    utils.P(callback, sessionId);
                } else {
                    try {
                        ((zzcy) target).zze(null);
                    } catch (RemoteException ex) {
                        j3.y0_2 log = ((u1) manager.a).n;
                        u1.l(log);
                        log.f.b(ex, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 10:
                ((z2_2) arg).L((Boolean) target, true);
                return;
            // Stores proposed DMA consent only when h2_2.m(proposed, stored) accepts its source;
            // otherwise it is logged and dropped. After storing, the service client is notified
            // with an m3_2 task when A() is true. Otherwise it gets an r3_2 task with a fresh app
            // record, and only if z() is true.
            case 11: {
                z2_2 manager = (z2_2) arg;
                u1 managerHost = (u1) manager.a;
                j3.j1_2 preferences = managerHost.m;
                u1.h(preferences);
                preferences.o();
                j3.q_2 stored = preferences.w();
                j3.q_2 proposed = (j3.q_2) target;
                boolean accepted = h2_2.m(proposed.a, stored.a);
                j3.y0_2 log = managerHost.n;
                if (accepted) {
                    SharedPreferences.Editor editor = preferences.u().edit();
                    editor.putString("dma_consent_settings", proposed.b);
                    editor.apply();
                    u1.l(log);
                    log.s.b(proposed, "Setting DMA consent(FE)");
                    u1 currentHost = (u1) manager.a;
                    boolean sendDirectly = currentHost.t().A();
                    v3_2 serviceClient = currentHost.t();
                    if (sendDirectly) {
                        serviceClient.o();
                        serviceClient.p();
                        serviceClient.F(new m3_2(serviceClient, 1));
                    } else {
                        serviceClient.o();
                        serviceClient.p();
                        if (serviceClient.z()) {
                            b5_2 app = serviceClient.C(false);
                            serviceClient.F(new r3_2(serviceClient, app, 4));
                        }
                    }
                } else {
                    u1.l(log);
                    log.q.b(Integer.valueOf(proposed.a), "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Installs the event interceptor on the manager. A non-null interceptor that differs
            // from the current one passes the check only if none is set yet. Setting null, or the
            // same instance again, skips that check.
            case 12: {
                z2_2 manager = ((AppMeasurementDynamiteService) arg).a.u;
                u1.j(manager);
                i.e_2 interceptor = (i.e_2) target;
                manager.o();
                manager.p();
                if (interceptor != null) {
                    i2_2 existing = manager.d;
                    if (interceptor != existing) {
                        i4.g_2.r("EventInterceptor already set.", existing == null);
                    }
                }
                manager.d = interceptor;
                return;
            }
            // Reports the current screen through the bound service. With no service, only an error
            // is logged. A null screen is sent as 0 with null names. E() runs only after a
            // successful call, and a RemoteException skips it and is logged.
            case 13: {
                v3_2 serviceClient = (v3_2) arg;
                j3.l0_2 service = serviceClient.d;
                if (service == null) {
                    j3.y0_2 log = ((u1) serviceClient.a).n;
                    u1.l(log);
                    log.f.a("Failed to send current screen to service");
                } else {
                    try {
                        i3_2 screen = (i3_2) target;
                        if (screen == null) {
                            service.y(0L, null, null, ((u1) serviceClient.a).a.getPackageName());
                        } else {
                            service.y(screen.c, screen.a, screen.b, ((u1) serviceClient.a).a.getPackageName());
                        }
                        serviceClient.E();
                    } catch (RemoteException ex) {
                        j3.y0_2 log = ((u1) serviceClient.a).n;
                        u1.l(log);
                        log.f.b(ex, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 14:
                v3_2.H(((u3_2) arg).c, (ComponentName) target);
                return;
            // Clears the service reference on disconnect. With the p1 flag on and the status code
            // in target equal to 7777, a reconnect task is scheduled after the configured delay on
            // a one-thread scheduler, created the first time it is needed. Any other code, or the
            // flag off, calls D() at once.
            case 15: {
                v3_2 serviceClient = ((u3_2) arg).c;
                serviceClient.d = null;
                if (((u1) serviceClient.a).l.E(null, j3.j0_2.p1) && ((n2.b_2) target).b == 7777) {
                    if (serviceClient.l == null) {
                        serviceClient.l = Executors.newScheduledThreadPool(1);
                    }
                    serviceClient.l.schedule(new c.j_2(this, 6), ((Long) j3.j0_2.Z.a(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    serviceClient.D();
                }
                return;
            }
            // Logs completion, then passes the job parameters to the handler's c() for this job.
            case 16: {
                u4_2 jobHandler = (u4_2) target;
                JobParameters params = (JobParameters) arg;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((z3_2) jobHandler.a).c(params);
                return;
            }
            // Adds the runnable to the uploader's pending list, which is created on first use, and
            // then calls V(); h() and the o() check run first.
            case 17: {
                t4_2 uploader = (t4_2) target;
                uploader.h();
                Runnable task = (Runnable) arg;
                uploader.i().o();
                if (uploader.u == null) {
                    uploader.u = new ArrayList<>();
                }
                uploader.u.add(task);
                uploader.V();
                return;
            }
            // Staged start-up of the upload controller. Helpers are built in a fixed order and
            // compared against the expected count, only logging a mismatch. Flag r is set and the
            // readiness message logged before any store work. Stale trigger URIs are pruned, first
            // run is recorded, and E() runs last.
            case 18: {
                t4_2 uploader = (t4_2) arg;
                uploader.i().o();
                uploader.p = new j3.l1_2(uploader);
                j3.o_2 store = new j3.o_2(uploader);
                store.q();
                uploader.c = store;
                j3.h_2 settings = uploader.f0();
                j3.p1_2 source = uploader.a;
                i4.g_2.n(source);
                settings.d = source;
                x3_2 uploadState = new x3_2(uploader);
                uploadState.q();
                uploader.n = uploadState;
                j3.d_2 firstHelper = new j3.d_2(uploader);
                firstHelper.q();
                uploader.f = firstHelper;
                e3_2 secondHelper = new e3_2(uploader);
                secondHelper.q();
                uploader.m = secondHelper;
                j4_2 thirdHelper = new j4_2(uploader);
                thirdHelper.q();
                uploader.e = thirdHelper;
                uploader.d = new j3.e1_2(uploader);
                if (uploader.w != uploader.x) {
                    j3.y0_2 log = uploader.c();
                    log.f.c("Not all upload components initialized", Integer.valueOf(uploader.w), Integer.valueOf(uploader.x));
                }
                uploader.r.set(true);
                uploader.c().s.a("UploadController is now fully initialized");
                uploader.i().o();
                j3.o_2 currentStore = uploader.c;
                t4_2.K(currentStore);
                currentStore.G();
                j3.o_2 triggerStore = uploader.c;
                t4_2.K(triggerStore);
                triggerStore.o();
                triggerStore.p();
                // Rows are deleted when their timestamp lies more than v0 milliseconds from now in
                // either direction; abs() also removes timestamps in the future. Example: v0 =
                // 86400000 removes rows more than a day away. A v0 of 0 skips pruning entirely.
                if (triggerStore.Z()) {
                    j3.i0_2 maxAge = j3.j0_2.v0;
                    if (((Long) maxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.k0();
                        u1 storeHost = (u1) triggerStore.a;
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (deleted > 0) {
                            j3.y0_2 log = storeHost.n;
                            u1.l(log);
                            log.s.b(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // First-run time is written only when none is stored (0), so restarts keep the
                // original value.
                if (uploader.n.m.a() == 0L) {
                    j3.g1 firstRun = uploader.n.m;
                    firstRun.b(System.currentTimeMillis());
                }
                uploader.E();
                return;
            }
            // Handles the outcome of one trigger-URI registration future. On success it resets the
            // back-off to 1, clears the in-progress flag n, logs the URI and calls C() to continue
            // with the queue. On failure it sorts the cause into three outcomes and requeues,
            // retries with a timer, or drops the URI.
            case 19: {
                boolean failed = false;
                Throwable cause = null;
                try {
                    // Wrapped failures are unwrapped to their cause, while RuntimeException and
                    // Error are used as they are.
                    l4.t1_2.h((Future) target);
                } catch (ExecutionException ex) {
                    failed = true;
                    cause = ex.getCause();
                } catch (RuntimeException ex) {
                    failed = true;
                    cause = ex;
                } catch (Error ex) {
                    failed = true;
                    cause = ex;
                }
                i.e_2 registration = (i.e_2) arg;
                z2_2 manager = (z2_2) registration.c;
                if (!failed) {
                    manager.o();
                    registration.v();
                    manager.n = false;
                    manager.o = 1;
                    j3.y0_2 log = ((u1) manager.a).n;
                    u1.l(log);
                    String uri = ((i4_2) registration.b).a;
                    log.r.b(uri, "Successfully registered trigger URI");
                    manager.C();
                    return;
                }
                manager.o();
                manager.n = false;
                u1 managerHost = (u1) manager.a;
                // 1: retry later, 2: retry with growing delay, 3: drop the URI
                int outcome = 2;
                // Without the a1 flag every failure stays outcome 2. With it, and a non-null
                // message: IllegalStateException, "garbage collected" or
                // ServiceUnavailableException give outcome 1, and s is set when the message
                // mentions "Background". A SecurityException whose message does not end with
                // READ_DEVICE_CONFIG gives outcome 3, and anything else stays 2.
                if (managerHost.l.E(null, j3.j0_2.a1)) {
                    String message = cause.getMessage();
                    manager.s = false;
                    if (message != null) {
                        if (!(cause instanceof IllegalStateException) && !message.contains("garbage collected")
                                && !cause.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                            if (cause instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                outcome = 3;
                            }
                        } else {
                            if (message.contains("Background")) {
                                manager.s = true;
                            }
                            outcome = 1;
                        }
                    }
                }
                j3.y0_2 log = managerHost.n;
                // Dropping still resets back-off and calls C(), so the remaining queue keeps
                // moving without this URI.
                if (outcome == 3) {
                    u1.l(log);
                    j3.x0_2 appIdValue = j3.y0_2.x(((u1) manager.a).p().v());
                    log.f.c("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appIdValue, cause);
                    registration.v();
                    manager.o = 1;
                    manager.C();
                    return;
                }
                // The URI is requeued, and the wait in seconds doubles on each failure: 1, 2, 4, 8
                // and so on. Once o exceeds the w0 cap, it resets to 1 and no timer is set.
                // Example with a cap of 16: the wait of 16 seconds sets o to 32, and the next
                // failure resets it to 1 without scheduling.
                if (outcome == 2) {
                    manager.N().add((i4_2) registration.b);
                    if (manager.o > ((Integer) j3.j0_2.w0.a(null)).intValue()) {
                        manager.o = 1;
                        u1.l(log);
                        j3.x0_2 appIdValue = j3.y0_2.x(((u1) manager.a).p().v());
                        j3.x0_2 causeValue = j3.y0_2.x(cause.toString());
                        log.n.c("registerTriggerAsync failed. May try later. App ID, throwable", appIdValue, causeValue);
                        return;
                    }
                    u1.l(log);
                    j3.x0_2 appIdValue = j3.y0_2.x(((u1) manager.a).p().v());
                    j3.x0_2 delayValue = j3.y0_2.x(String.valueOf(manager.o));
                    j3.x0_2 causeValue = j3.y0_2.x(cause.toString());
                    log.n.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", appIdValue, delayValue, causeValue);
                    int delaySeconds = manager.o;
                    if (manager.p == null) {
                        u1 timerHost = (u1) manager.a;
                        manager.p = new t2_2(manager, timerHost, 1);
                    }
                    manager.p.c(delaySeconds * 1000L);
                    manager.o *= 2;
                    return;
                }
                // Outcome 1 requeues the URI and resets back-off without a timer, so the URI waits
                // for the next C() run.
                u1.l(log);
                j3.x0_2 appIdValue = j3.y0_2.x(((u1) manager.a).p().v());
                j3.x0_2 causeValue = j3.y0_2.x(cause.toString());
                log.n.c("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                        appIdValue, causeValue);
                manager.o = 1;
                manager.N().add((i4_2) registration.b);
                return;
            }
            // Kind 20 keeps the target object in arg and its argument in target, the reverse of
            // kind 21.
            case 20:
                ((z7.l_2) arg).g((z7.y_2) target);
                return;
            case 21:
                ((z7.l_2) target).g((a8.d_2) arg);
                return;
        }
    }

    /**
     * Gives a detailed description only for kind 19, otherwise falling back to Object.toString().
     * The new holder is linked after the helper's current tail node c, becomes the new tail, and
     * holds the registration from arg, so the helper's output includes it.
     */
    @Override
    public final String toString() {
        if (this.kind != 19) {
            return super.toString();
        }
        r3.c_2 helper = new r3.c_2(TaskRunnable.class.getSimpleName());
        i.e_2 value = (i.e_2) this.arg;
        e.c_2 holder = new e.c_2();
        helper.c.d = holder;
        helper.c = holder;
        holder.c = value;
        return helper.toString();
    }
}
