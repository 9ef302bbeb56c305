/*
 * Tests ProfileHelper, one class that changes behaviour by its constructor arguments; most
 * constructors take a target object and an integer kind. Each test wraps a real object or a
 * recording double in a fresh helper, calls one callback or then(), and checks the target, the
 * returned value or the completed Task. The callbacks cover Task continuations, listener and
 * receiver calls, log routing, a cached-settings read, JSON encoding and a state holder.
 * Robolectric provides the Android runtime, and log assertions read messages back by tag through
 * ShadowLog, so they rely on the exact logged text.
 */
package app.profile;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import analytics.EventConnectorImpl;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.net.Uri;
import android.os.Bundle;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.TestRuntime;
import app.messaging.MessagingClientEventEncoder;
import auth.CredentialException;
import authimpl.PendingLink;
import authimpl.SignInOutcome;
import authimpl.TotpEnrollmentSecret;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import consumer.ConsumerSubscription;
import control.StateController;
import core.BranchException;
import core.ControllerHost;
import encoders.EncoderConfig;
import events.ChangeEvent;
import j3.e2_2;
import j5.d_2;
import j5.e_2;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import persistence.FileStore;
import state.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileHelperTest {
    /**
     * Recording double for the window-layout side. It keeps the activity and listener handed to
     * it, and separately the listener passed for removal, so a test can compare registration with
     * removal.
     */
    public static class Win {
        public Activity a;
        public Consumer<Object> l;
        /**
         * Stays null until removal is called, which tells "still registered" apart from "removed".
         */
        public Object rm;

        public void addWindowLayoutInfoListener(Activity a, Consumer<Object> l) {
            this.a = a;
            this.l = l;
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> l) {
            rm = l;
        }
    }

    /**
     * then() returns a Task for most kinds but a plain value for some (kind 17 returns a Uri), so
     * run keeps the raw result and task casts only where a Task is expected.
     */
    static Object run(ProfileHelper h, Task<Object> t) {
        return h.then(t);
    }

    static Task<?> task(ProfileHelper h, Task<Object> t) {
        return (Task<?>) h.then(t);
    }

    static List<String> msgs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(i -> i.msg).toList();
    }

    /**
     * Calls zza with the fixed message "m", then formats the newest log entry of any tag as "tag
     * priority message", e.g. "FA 4 m: a, b". The priorities are the android.util.Log constants (2
     * verbose up to 6 error).
     */
    static String zza(ProfileHelper h, int lvl, boolean svc, boolean in, Object... args) {
        h.zza(lvl, "m", Arrays.asList(args), svc, in);
        List<ShadowLog.LogItem> l = ShadowLog.getLogs();
        // Takes the last entry, so the call under test must have logged at least one line; an
        // empty log would throw here.
        ShadowLog.LogItem i = l.get(l.size() - 1);
        return i.tag + " " + i.type + " " + i.msg;
    }

    @Test
    public void layoutListener() throws Exception {
        Win w = new Win();
        List<Object> got = new ArrayList<>();
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // Events reach the consumer unchanged, registering does not touch rm, and unsubscribing
        // hands back the exact listener object that was registered.
        ConsumerSubscription s = new ProfileHelper(getClass().getClassLoader())
                .registerLayoutListener(w, new kotlin.jvm.internal.ClassReference(String.class), a, got::add);
        assertSame(a, w.a);
        w.l.accept("x");
        assertEquals(List.of("x"), got);
        assertNull(w.rm);
        s.unsubscribe();
        assertSame(w.l, w.rm);
    }

    @Test
    public void recaptchaToken() {
        // Kind 18: a successful task's string goes to the recaptcha call ("tok" becomes "r:tok").
        // A failed task still calls it, with "NO_RECAPTCHA" in place of a token, so failure
        // produces a token attempt rather than an error.
        ProfileHelper h = new ProfileHelper((recaptcha.RecaptchaCall) t -> Tasks.forResult("r:" + t), 18);
        assertEquals("r:tok", task(h, Tasks.forResult("tok")).getResult());
        assertEquals("r:NO_RECAPTCHA", task(h, Tasks.forException(new Exception("x"))).getResult());
    }

    @Test
    public void pendingCredential() {
        // Kind 16 rebuilds the outcome with the pending link's credential "c" in place of "old"
        // and keeps user and additional info.
        ProfileHelper h = new ProfileHelper(new PendingLink("c"), 16);
        SignInOutcome o = (SignInOutcome) task(h, Tasks.forResult(new SignInOutcome("u", "i", "old"))).getResult();
        assertEquals(List.of("u", "i", "c"), List.of(o.user, o.additionalInfo, o.credential));
    }

    @Test
    public void pendingCredentialFailuresAndNoCredential() {
        ProfileHelper h = new ProfileHelper(new PendingLink("c"), 16);
        CredentialException ce = new CredentialException("x");
        // A CredentialException comes back as the same object with the pending credential attached
        // to it, while other exceptions pass through untouched.
        assertSame(ce, task(h, Tasks.forException(ce)).getException());
        assertEquals("c", ce.credential);
        Exception other = new Exception("y");
        assertSame(other, task(h, Tasks.forException(other)).getException());
        Task<Object> in = Tasks.forResult(new SignInOutcome("u", "i", "old"));
        // With a null pending credential the helper returns the input task itself rather than a
        // new one.
        assertSame(in, run(new ProfileHelper(new PendingLink(null), 16), in));
    }

    @Test
    public void continueUri() {
        Uri u = Uri.parse("https://a.b/c?d=1");
        // Kind 17 returns a Uri. A failed App Check task logs under GenericIdpActivity and yields
        // the URI unchanged. A token is appended as appCheckToken after the existing query
        // parameters.
        assertEquals(u, run(new ProfileHelper(u, 17), Tasks.forException(new Exception("x"))));
        assertEquals(List.of("Unexpected error getting App Check token: x"), msgs("GenericIdpActivity"));
        assertEquals(Uri.parse("https://a.b/c?d=1&appCheckToken=t"), run(new ProfileHelper(u, 17), Tasks.forResult("t")));
    }

    @Test
    public void totpSecret() {
        FirebaseAuth a = new FirebaseAuth(getApplication());
        // Kind 0 over FirebaseAuth maps the response fields by position: ("si", 6, "SHA1", 30,
        // "sk", "ek") become sessionInfo, codeLength, hashingAlgorithm, codeIntervalSeconds,
        // secretKey and enrollmentKey, and the auth instance is carried along.
        TotpEnrollmentSecret s = (TotpEnrollmentSecret) task(new ProfileHelper(a, 0),
                Tasks.forResult(new zzahy("si", 6, "SHA1", 30, "sk", "ek"))).getResult();
        assertEquals(List.of("ek", "sk", "SHA1", 6, 30, "si"),
                List.of(s.enrollmentKey, s.secretKey, s.hashingAlgorithm, s.codeLength, s.codeIntervalSeconds, s.sessionInfo));
        assertSame(a, s.auth);
    }

    @Test
    public void totpWrongTypeEmptyKeyFailedTask() {
        ProfileHelper h = new ProfileHelper(new FirebaseAuth(getApplication()), 0);
        // The anonymous zzahs subclass is not a zzahy, so the check rejects it and names its
        // runtime class. An empty enrollment key fails the non-empty check, and a failed task's
        // exception passes through.
        zzahs z = new zzahs() { };
        assertEquals("Response should be an instance of StartTotpMfaEnrollmentResponse but was " + z.getClass().getName() + ".",
                assertThrows(IllegalArgumentException.class, () -> run(h, Tasks.forResult(z))).getMessage());
        assertEquals("Given String is empty or null", assertThrows(IllegalArgumentException.class,
                () -> run(h, Tasks.forResult(new zzahy("si", 6, "SHA1", 30, "sk", "")))).getMessage());
        Exception e = new Exception();
        assertSame(e, task(h, Tasks.forException(e)).getException());
    }

    @Test
    public void successGivesTrue() {
        // The Object overload of then ignores its argument and returns an already completed Task
        // holding true.
        Task<Boolean> t = new ProfileHelper(null, 0).then((Object) "x");
        assertTrue(t.isComplete());
        assertEquals(true, t.getResult());
    }

    @Test
    public void statusString() {
        // forStatusString chooses kind 13. Only the exact strings "1" and "0" map to GRANTED and
        // DENIED. Null, empty and longer strings such as "10" all fall back to UNINITIALIZED.
        ProfileHelper h = ProfileHelper.forStatusString("1");
        assertEquals(13, h._type);
        assertSame(e2_2.GRANTED, h.value);
    }

    @Test
    public void statusStringReadsOnlyOneCharacter() {
        assertSame(e2_2.DENIED, ProfileHelper.forStatusString("0").value);
        for (String s : Arrays.asList(null, "", "10")) {
            assertSame(e2_2.UNINITIALIZED, ProfileHelper.forStatusString(s).value);
        }
    }

    @Test
    public void uploadResponse() {
        Object[][] got = new Object[1][];
        // The handler receives all five onResponse arguments in call order. assertArrayEquals
        // compares them deeply, so the byte array is checked by content.
        ProfileHelper h = new ProfileHelper((measurement.UploadHandler) (a, s, e, b, m) -> got[0] = new Object[] {a, s, e, b, m}, 0);
        Object[] in = {"app", 204, new Exception(), new byte[] {1}, Map.of("k", List.of("v"))};
        h.onResponse("app", 204, (Throwable) in[2], (byte[]) in[3], (Map<?, ?>) in[4]);
        assertArrayEquals(in, got[0]);
    }

    @Test
    public void installResult() {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        // The fifth argument marks the pending result as ordered, which lets the receiver accept a
        // result code outside a real broadcast.
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null,
                BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, true, false, null, 0, 0));
        ProfileHelper h = new ProfileHelper(r, 0);
        // onResult sets the receiver's result code and logs the code with its data. onDiagnostic
        // logs the compressed-profile diagnostic under the same tag.
        h.onResult(3, "d");
        h.onDiagnostic();
        assertEquals(3, r.getResultCode());
        assertEquals(List.of("Install result 3: d", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), msgs("ProfileInstaller"));
    }

    @Test
    public void analyticsEvent() {
        EventConnectorImpl c = new EventConnectorImpl();
        Bundle b = new Bundle();
        b.putString("k", "v");
        // The bundle is forwarded as an event with origin "clx" and name "_ae", and its contents
        // stay intact.
        new ProfileHelper(c, 0).onEvent(b);
        Object[] e = c.events.get(0);
        assertEquals(List.of("clx", "_ae", "v"), List.of(e[0], e[1], ((Bundle) e[2]).getString("k")));
    }

    @Test
    public void changeListener() {
        new ProfileHelper(new StateController(), 0).onChanged(ChangeEvent.ON_START);
        // The target's type is only checked when onChanged runs. A non-StateController target
        // builds without complaint and fails later with ClassCastException.
        assertThrows(ClassCastException.class, () -> new ProfileHelper("x", 0).onChanged(ChangeEvent.ON_START));
    }

    @Test
    public void logRouting() {
        // At level 4, with neither flag set, the helper logs under FA at priority 4 and appends
        // the arguments after ": ", joined with ", ".
        assertEquals("FA 4 m: a, b", zza(new ProfileHelper(TestRuntime.runtime().n, 0), 4, false, false, "a", "b"));
    }

    @Test
    public void logLevelsPrecedenceAndArgs() {
        ProfileHelper h = new ProfileHelper(TestRuntime.runtime().n, 0);
        // Mapping shown by the assertions: level 1 logs at priority 3 and level 3 at priority 2,
        // both under plain FA whatever the flags. Level 2 logs at 6 and level 5 at 5; these use
        // FA-SVC when the service flag is set (even alongside the internal flag) and FA-INT when
        // only the internal flag is set. One to three arguments are appended, but four leave the
        // bare message.
        assertEquals("FA 3 m", zza(h, 1, true, true));
        assertEquals("FA 6 m: a", zza(h, 2, false, false, "a"));
        assertEquals("FA-SVC 6 m: a, b, c", zza(h, 2, true, true, "a", "b", "c"));
        assertEquals("FA-INT 6 m", zza(h, 2, false, true));
        assertEquals("FA 5 m", zza(h, 5, false, false, "a", "b", "c", "d"));
        assertEquals("FA-SVC 5 m", zza(h, 5, true, true));
        assertEquals("FA-INT 5 m", zza(h, 5, false, true));
        assertEquals("FA 2 m", zza(h, 3, true, true));
    }

    @Test
    public void cachedSettings() throws Exception {
        File d = new File(getApplication().getFilesDir(), "s");
        // The single-argument constructor reads com.crashlytics.settings.json from the store's
        // directory, and the parsed object prints back as compact JSON.
        ProfileHelper h = new ProfileHelper(new FileStore(d));
        Files.writeString(new File(d, "com.crashlytics.settings.json").toPath(), "{\"a\":1}");
        assertEquals("{\"a\":1}", h.readCachedSettings().toString());
    }

    @Test
    public void cachedSettingsMissingOrBadFile() throws Exception {
        File d = new File(getApplication().getFilesDir(), "t");
        ProfileHelper h = new ProfileHelper(new FileStore(d));
        // A missing file yields null without logging anything. A malformed file also yields null,
        // but logs the failure.
        assertNull(h.readCachedSettings());
        assertFalse(msgs("FirebaseCrashlytics").contains("Failed to fetch cached settings"));
        Files.writeString(new File(d, "com.crashlytics.settings.json").toPath(), "{bad");
        assertNull(h.readCachedSettings());
        assertTrue(msgs("FirebaseCrashlytics").contains("Failed to fetch cached settings"));
    }

    @Test
    public void encodesEventAsJson() {
        EncoderConfig c = new EncoderConfig();
        // Both the outer and the nested event type need an encoder registered. A null topic is
        // written as an explicit JSON null, not left out.
        c.objectEncoders.put(e_2.class, MessagingClientEventEncoder.INSTANCE);
        c.objectEncoders.put(d_2.class, d_2.ENCODER);
        assertEquals("{\"messagingClientEvent\":{\"projectNumber\":7,\"messageId\":\"m1\",\"topic\":null}}",
                new ProfileHelper(c, 0).serializeToString(new e_2(new d_2(7, "m1", null))));
    }

    @Test
    public void refreshUpdatesController() {
        int[] ran = {0};
        ControllerHost host = new ControllerHost(() -> ran[0]++);
        // One refresh raises the host controller's update count once and runs the host's runnable
        // once.
        new ProfileHelper(host, 0).refresh();
        assertEquals(1, host.controller.updates);
        assertEquals(1, ran[0]);
    }

    @Test
    public void stateReadsHolder() {
        // The single-int constructor makes a state holder, which starts at InitialState.DEFAULT
        // before any update.
        ProfileHelper h = new ProfileHelper(5);
        assertSame(InitialState.DEFAULT, h.getState());
        SyncState s = new LeveledState(1);
        h.updateState(s);
        assertSame(s, h.getState());
    }

    @Test
    public void stateUpdateRules() {
        ProfileHelper h = new ProfileHelper(5);
        // Trace of the rules: LeveledState(2) replaces the ReplaceableState, another level-2 state
        // leaves l2 in place, and level 3 replaces it. After that a FinalState sticks against both
        // replaceable and plain states. On a fresh holder, a plain SyncState followed by a
        // ReplaceableState throws BranchException.
        h.updateState(new ReplaceableState(5));
        SyncState l2 = new LeveledState(2), l3 = new LeveledState(3), f = new FinalState(9);
        h.updateState(l2);
        assertSame(l2, h.getState());
        h.updateState(new LeveledState(2));
        assertSame(l2, h.getState());
        h.updateState(l3);
        assertSame(l3, h.getState());
        h.updateState(f);
        assertSame(f, h.getState());
        h.updateState(new ReplaceableState(10));
        assertSame(f, h.getState());
        h.updateState(new SyncState(0));
        assertSame(f, h.getState());
        ProfileHelper g = new ProfileHelper(5);
        g.updateState(new SyncState(0));
        assertThrows(BranchException.class, () -> g.updateState(new ReplaceableState(1)));
    }
}
