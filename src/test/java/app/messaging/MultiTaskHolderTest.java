/*
 * Exercises the roles MultiTaskHolder takes on, each chosen by a different constructor, under
 * Robolectric. These are a fragment registry; message and method channels over an h6.b_2
 * messenger; accessibility, deferred-component and process-text channels; an event listener; a
 * bundle store in shared preferences; cached permission checks; a reCAPTCHA retry continuation;
 * and a scope-job watcher. Helpers turn method results into plain list entries, collect error
 * lines logged under FA and record the tokens passed to sign-in. Some tests set global state
 * first: manifest meta-data before a runtime is built, and the holder singleton before the
 * permission checks.
 */
package app.messaging;

import static android.os.Looper.getMainLooper;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import app.TestRuntime;
import app.tasks.a1_2;
import app.tasks.d1_2;
import app.tasks.e0_2;
import app.tasks.y0_2;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.d_2;

import j3.j0_2;
import j3.u1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskHolderTest {

    /**
     * Records every result path as one list entry: a success value as is, an error as
     * code:message:details, notImplemented as NI, so a single list shows both the order and the
     * kind of replies.
     */
    private static l1.b_2 rec(List<Object> out) {
        return new l1.b_2() {
            public void success(Object r) { out.add(r); }
            public void error(String c, String m, Object d) { out.add(c + ":" + m + ":" + d); }
            public void notImplemented() { out.add("NI"); }
        };
    }

    /**
     * Only ERROR-level messages under the FA tag, in the order logged, so tests can compare the
     * exact sequence of reported failures.
     */
    private static List<String> errors() {
        return ShadowLog.getLogsForTag("FA").stream().filter(i -> i.type == Log.ERROR).map(i -> i.msg).collect(toList());
    }

    /**
     * Subclass whose p records each token before delegating, letting tests count and order the
     * tokens sign-in received.
     */
    private static FirebaseAuth auth(List<String> tokens) {
        return new FirebaseAuth(RuntimeEnvironment.getApplication()) {
            @Override
            public Task<String> p(String account, String token) {
                tokens.add(token);
                return super.p(account, token);
            }
        };
    }

    @Test
    public void fragmentRegistryKeepsAddedAndActiveFragments() {
        MultiTaskHolder s = new y0_2().c;
        e0_2 a = new e0_2("a"), b = new e0_2("b");
        assertEquals(List.of(), s.getAddedFragments());
        s.addFragment(a);
        // getAddedFragments returns a snapshot: the list taken here stays [a] although b is added
        // afterwards.
        List<e0_2> added = s.getAddedFragments();
        s.addFragment(b);
        // Adding a fragment sets its p flag.
        assertTrue(a.p && b.p);
        assertEquals(List.of(a), added);
        d1_2 sa = new d1_2(a), sb = new d1_2(b);
        s.addActive(sa);
        s.addActive(sb);
        // A second state for a does not replace sa; removing sb leaves a null slot in the fragment
        // list until pruneNulls drops it.
        s.addActive(new d1_2(a));
        s.removeActive(sb);
        assertSame(a, s.findActiveFragment("a"));
        assertNull(s.findActiveFragment("b"));
        assertEquals(List.of(sa), s.getActiveStates());
        assertEquals(Arrays.asList(a, null), s.getActiveFragments());
        s.pruneNulls();
        assertEquals(List.of(a), s.getActiveFragments());
        Bundle x = new Bundle(), y = new Bundle();
        // putBundle returns the bundle previously stored under the key, and null removes the
        // entry: first null, then x, then y, then null again.
        assertNull(s.putBundle("k", x));
        assertSame(x, s.putBundle("k", y));
        assertSame(y, s.putBundle("k", null));
        assertNull(s.putBundle("k", null));
    }

    @Test
    public void fragmentRegistryRejectsDuplicatesRemovesByIdentitySearchesNested() {
        MultiTaskHolder s = new y0_2().c;
        e0_2 a = new e0_2("a"), x = new e0_2("x"), y = new e0_2("y");
        s.addFragment(a);
        // A repeated add throws and leaves the added list as it was.
        assertThrows(IllegalStateException.class, () -> s.addFragment(a));
        assertEquals(List.of(a), s.getAddedFragments());
        d1_2 sa = new d1_2(a);
        s.addActive(sa);
        a.G = true;
        ((a1_2) s.quaternary).a.add(a);
        // Another state under the same key: the entry stays, the retained fragment is still reported.
        s.removeActive(new d1_2(a));
        assertSame(a, s.findActiveFragment("a"));
        // That same removal also empties the retained list.
        assertTrue(((a1_2) s.quaternary).a.isEmpty());
        // findFragmentRecursive also searches each fragment's own child registry (z.c), here two
        // levels down from a through x to y; removing sa cuts off the whole chain.
        a.z.c.addActive(new d1_2(x));
        x.z.c.addActive(new d1_2(y));
        assertSame(y, s.findFragmentRecursive("y"));
        assertNull(s.findFragmentRecursive("z"));
        s.removeActive(sa);
        assertNull(s.findFragmentRecursive("y"));
    }

    @Test
    public void messageChannelDeliversAndReplies() {
        // With the s_2 codec, the handler sees the decoded map and its reply comes back decoded to
        // the callback before sendWithCallback returns, so x=1 yields the entries {x=1} and then
        // re1.
        MultiTaskHolder ch = new MultiTaskHolder(new h6.b_2(), "c", o6.s_2.a);
        List<Object> out = new ArrayList<>();
        ch.setHandler((m, r) -> {
            out.add(m);
            r.a("re" + ((Map<?, ?>) m).get("x"));
        });
        ch.sendWithCallback(Map.of("x", 1), out::add);
        assertEquals(List.of(Map.of("x", 1), "re1"), out);
    }

    @Test
    public void methodChannelAnswersSuccessAndError() {
        MultiTaskHolder ch = new MultiTaskHolder(new h6.b_2(), "m");
        List<Object> out = new ArrayList<>();
        // Calls arrive as n3.e_2 (a method, b arguments): inc with [1] succeeds with 2, and any
        // other method answers an error carrying its name and arguments, recorded as E:bad:x.
        ch.setMessageHandler((c, r) -> {
            if (c.a.equals("inc")) {
                r.success((Integer) ((List<?>) c.b).get(0) + 1);
            } else {
                r.error("E", c.a, c.b);
            }
        });
        ch.sendAsync("inc", List.of(1), rec(out));
        ch.sendAsync("bad", "x", rec(out));
        assertEquals(List.of(2, "E:bad:x"), out);
    }

    @Test
    public void accessibilityChannelReachesJniAndDelegate() {
        h6.b_2 dart = new h6.b_2();
        FlutterJNI jni = new FlutterJNI();
        // A holder built on FlutterJNI forwards semantics actions to it, and an action without
        // data is recorded with null as its third value; a message on flutter/accessibility ends
        // up in the list held by h.quaternary.
        MultiTaskHolder h = new MultiTaskHolder(dart, jni);
        h.dispatchSemanticsAction2(3, d_2.TAP);
        h.dispatchSemanticsActionWithData(4, d_2.SET_TEXT, "hey");
        assertEquals(List.of(Arrays.asList(3, d_2.TAP, null), List.of(4, d_2.SET_TEXT, "hey")), jni.dispatched);
        new MultiTaskHolder(dart, "flutter/accessibility", o6.s_2.a).sendWithCallback(Map.of("type", "announce"), null);
        assertEquals(List.of(Map.of("type", "announce")), ((g6.d_2) h.quaternary).b);
    }

    @Test
    public void deferredComponentChannelKeepsInstallRequests() {
        h6.b_2 dart = new h6.b_2();
        MultiTaskHolder h = new MultiTaskHolder(dart);
        MultiTaskHolder ch = new MultiTaskHolder(dart, "flutter/deferredcomponent");
        List<Object> out = new ArrayList<>();
        Map<String, Object> args = Map.of("componentName", "x");
        // Install answers installing and records the component name as a key in h.tertiary's map;
        // the install-state query adds nothing to out, so it has not replied by the time send
        // returns.
        ch.sendAsync("installDeferredComponent", args, rec(out));
        ch.sendAsync("getDeferredComponentInstallState", args, rec(out));
        assertEquals(List.of("installing"), out);
        assertEquals(Set.of("x"), ((Map<?, ?>) h.tertiary).keySet());
    }

    @Test
    public void processTextChannelListsActionsFromPackageManager() {
        h6.b_2 dart = new h6.b_2();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.name = "a.Tr";
        ri.activityInfo.packageName = "a";
        ri.nonLocalizedLabel = "Translate";
        // The shadow package manager resolves ACTION_PROCESS_TEXT for text/plain to one activity;
        // the query answers a map from activity name to label, here a.Tr to Translate.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), ri);
        // Building the holder is enough for flutter/processtext to answer; the object itself is
        // not kept.
        new MultiTaskHolder(dart, pm);
        List<Object> out = new ArrayList<>();
        new MultiTaskHolder(dart, "flutter/processtext").sendAsync("ProcessText.queryTextActions", null, rec(out));
        assertEquals(List.of(Map.of("a.Tr", "Translate")), out);
    }

    @Test
    public void crashKitListenerSendsWatchedEventsOnChannel() {
        h6.b_2 dart = new h6.b_2();
        List<Object> out = new ArrayList<>();
        MultiTaskHolder ch = new MultiTaskHolder(dart, "ev", o6.s_2.a);
        ch.setHandler((m, r) -> out.add(m));
        zzdf sdk = new zzdf();
        // Building the holder registers h.quaternary as the sdk's only listener; only names added
        // to h.primary are forwarded, so buy reaches the ev channel and other does not.
        MultiTaskHolder h = new MultiTaskHolder(new i3.a_2(sdk), new n3.e_2(ch, null));
        assertEquals(List.of(h.quaternary), sdk.a);
        ((Set<String>) h.primary).add("buy");
        sdk.a.get(0).a("buy", new Bundle());
        sdk.a.get(0).a("other", new Bundle());
        assertEquals(List.of("buy"), out);
    }

    @Test
    public void channelNullHandlerNullCallbackAndTaskQueue() {
        h6.b_2 dart = new h6.b_2();
        List<Object> out = new ArrayList<>();
        List<Runnable> queue = new ArrayList<>();
        // With a task queue (kind 16), the handler runs only when the queued Runnable runs; a null
        // reply callback is accepted.
        MultiTaskHolder ch = new MultiTaskHolder(dart, "q", o6.s_2.a, new j1.i_2(queue::add), 16);
        ch.setHandler((m, r) -> {
            out.add(m);
            r.a(m);
        });
        ch.sendWithCallback("a", null);
        assertTrue(out.isEmpty());
        queue.remove(0).run();
        assertEquals(List.of("a"), out);
        // A null handler removes the registration from dart, and the next send replies null to its
        // callback.
        ch.setHandler(null);
        assertTrue(dart.a.isEmpty());
        ch.sendWithCallback("b", out::add);
        MultiTaskHolder mc = new MultiTaskHolder(dart, "m", o6.t_2.a, new j1.i_2(queue::add), 17);
        mc.setMessageHandler((c, r) -> r.success(c.a));
        // A null result callback discards x's answer; y is answered once the queue runs, and after
        // the handler is removed, z reports notImplemented, giving a, null, y, NI.
        mc.sendAsync("x", null, null);
        mc.sendAsync("y", null, rec(out));
        queue.forEach(Runnable::run);
        mc.setMessageHandler(null);
        mc.sendAsync("z", null, rec(out));
        assertEquals(Arrays.asList("a", null, "y", "NI"), out);
    }

    @Test
    public void bundleStoreRoundTripsThroughPreferences() throws Exception {
        u1 rt = TestRuntime.runtime();
        Bundle b = new Bundle();
        b.putString("origin", "app");
        b.putLong("count", 3L);
        b.putDouble("d", 1.5);
        // Separate holders on the same key p round-trip string, long and double entries; saving
        // null removes the key, and loading then returns an empty bundle.
        new MultiTaskHolder(rt.m, "p").saveBundle(b);
        Bundle l = new MultiTaskHolder(rt.m, "p").loadBundle();
        assertEquals(3, l.size());
        assertEquals("app", l.getString("origin"));
        assertEquals(3L, l.get("count"));
        assertEquals(1.5, l.get("d"));
        new MultiTaskHolder(rt.m, "p").saveBundle(null);
        assertFalse(rt.m.u().contains("p"));
        assertTrue(new MultiTaskHolder(rt.m, "p").loadBundle().isEmpty());
    }

    @Test
    public void bundleArraysNeedTheAttributionFlag() throws Exception {
        Bundle b = new Bundle();
        b.putIntArray("i", new int[] {1, 2});
        b.putLongArray("l", new long[] {3});
        b.putString("s", "v");
        // The flag is read from meta-data when the runtime is built, so each runtime is created
        // after setting it; with the flag on, int and long arrays persist.
        TestRuntime.meta().putBoolean(j0_2.X0.b, true);
        u1 on = TestRuntime.runtime();
        new MultiTaskHolder(on.m, "p").saveBundle(b);
        Bundle l = new MultiTaskHolder(on.m, "p").loadBundle();
        assertArrayEquals(new int[] {1, 2}, l.getIntArray("i"));
        assertArrayEquals(new long[] {3}, l.getLongArray("l"));
        TestRuntime.meta().putBoolean(j0_2.X0.b, false);
        u1 off = TestRuntime.runtime();
        assertEquals(Set.of("s"), new MultiTaskHolder(off.m, "p").loadBundle().keySet());
        new MultiTaskHolder(off.m, "p").saveBundle(b);
        assertEquals("[{\"n\":\"s\",\"v\":\"v\",\"t\":\"s\"}]", off.m.u().getString("p", null));
        String t = "Cannot serialize bundle value to SharedPreferences. Type: class [";
        assertEquals(List.of(t + "I", t + "J"), errors());
    }

    @Test
    public void badStoredBundleEntriesAreDroppedAndLogged() throws Exception {
        u1 rt = TestRuntime.runtime();
        // Entry a with value x under type l and entry b with no value are each dropped with the
        // same message, c's type q is reported by name, and only d survives; key o holds an object
        // rather than an array, so its whole load fails and logs once.
        String bad = "[{'n':'a','v':'x','t':'l'},{'n':'b','t':'s'},{'n':'c','v':'1','t':'q'},{'n':'d','v':'ok','t':'s'}]";
        rt.m.u().edit().putString("p", bad.replace('\'', '"')).putString("o", "{}").commit();
        Bundle l = new MultiTaskHolder(rt.m, "p").loadBundle();
        assertEquals(Set.of("d"), l.keySet());
        assertEquals("ok", l.getString("d"));
        assertTrue(new MultiTaskHolder(rt.m, "o").loadBundle().isEmpty());
        String drop = "Error reading value from SharedPreferences. Value dropped";
        assertEquals(List.of(drop, drop, "Unrecognized persisted bundle type. Type: q",
                "Error loading bundle from SharedPreferences. Values will be lost"), errors());
    }

    @Test
    public void permissionChecksAreCachedAfterTheFirstAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a new holder, so no answers cached
        // by an earlier holder are reused.
        MultiTaskHolder.instance = null;
        MultiTaskHolder holder = MultiTaskHolder.getInstance();
        assertSame(holder, MultiTaskHolder.getInstance());
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        assertTrue(holder.hasNetworkStatePermission(app));
        assertFalse(holder.hasWakeLockPermission(app));
        // Later answers come from the cache, not from the system.
        shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        assertTrue(holder.hasNetworkStatePermission(app));
        assertFalse(holder.hasWakeLockPermission(app));
    }

    @Test
    public void recaptchaFallbackSignsInWithAToken() {
        List<String> tokens = new ArrayList<>();
        FirebaseAuth auth = auth(tokens);
        MultiTaskHolder h = new MultiTaskHolder(new RecaptchaAction("login"), auth, "t", new v.g_2(auth, "ann"));
        // A MISSING_RECAPTCHA_TOKEN failure makes then fetch a token and sign in through g_2; the
        // task completes only after the main looper is idled, and the token received is
        // package/t/login/0.
        Task<?> t = (Task<?>) h.then(Tasks.forException(new FirebaseAuthException("MISSING_RECAPTCHA_TOKEN", "m")));
        shadowOf(getMainLooper()).idle();
        assertEquals("ann", t.getResult());
        assertEquals(List.of(auth.a.getPackageName() + "/t/login/0"), tokens);
    }

    @Test
    public void recaptchaPassesSuccessRejectsOthersRetriesStaleTokenOnce() {
        List<String> tokens = new ArrayList<>();
        FirebaseAuth auth = auth(tokens);
        MultiTaskHolder h = new MultiTaskHolder(new RecaptchaAction("login"), auth, "t", new v.g_2(auth, "ann"));
        // A successful task and any other failure pass through unchanged, and neither creates a
        // token source, so auth.o() stays null.
        assertEquals("ok", ((Task<?>) h.then(Tasks.forResult("ok"))).getResult());
        Exception other = new FirebaseAuthException("OTHER", "no");
        assertSame(other, ((Task<?>) h.then(Tasks.forException(other))).getException());
        assertNull(auth.o());
        Exception missing = new FirebaseAuthException("MISSING_RECAPTCHA_TOKEN", "m");
        h.then(Tasks.forException(missing));
        shadowOf(getMainLooper()).idle();
        // The first missing-token failure creates the source; after auth.n is set to 1, the next
        // failure reuses that same source, makes two sign-in attempts with tokens ending 0 and
        // then 1, and still ends with ann.
        b4.a0_2 source = auth.o();
        auth.n = 1;
        Task<?> t = (Task<?>) h.then(Tasks.forException(missing));
        shadowOf(getMainLooper()).idle();
        assertEquals("ann", t.getResult());
        assertSame(source, auth.o());
        String p = auth.a.getPackageName() + "/t/login/";
        assertEquals(List.of(p + 0, p + 0, p + 1), tokens);
    }

    @Test
    public void scopeJobCompletionRunsOnComplete() {
        z7.a1_2 job = new z7.a1_2();
        List<Throwable> done = new ArrayList<>();
        // The scope's context holds the job under z.i_2.c, and the handler runs only on
        // completion, receiving the job's cause; a context with no job is accepted, while a null
        // scope throws NullPointerException.
        new MultiTaskHolder(new z7.a0_2(new i7.i_2(Map.of(z.i_2.c, job))), done::add, new z.q0_2());
        assertTrue(done.isEmpty());
        Exception cause = new Exception();
        job.complete(cause);
        assertEquals(List.of(cause), done);
        new MultiTaskHolder(new z7.a0_2(i7.i_2.a), done::add, null);
        assertThrows(NullPointerException.class, () -> new MultiTaskHolder(null, done::add, null));
    }
}
