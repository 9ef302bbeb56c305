/*
 * Tests TaskRunnable's kinds and the objects they drive, run either directly on the test thread or
 * on the runtime worker through onWorker. The helpers start an upload controller with kind 18,
 * write and read its database rows as strings, and fail trigger registrations through kind 19 with
 * an already failed future. The cases cover a task queue that hands control back when other work
 * waits, a messenger connection's bind and timeout states, scheduled tasks, user-attribute writes,
 * trigger pruning and registration back-off. Several tests start a second controller or runtime
 * over the same application database, so rows written earlier are still visible.
 */
package app.tasks;

import static app.TestRuntime.onWorker;
import static app.TestRuntime.runtime;
import static app.TestRuntime.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import app.TestRuntime;

import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import j3.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * One day in milliseconds, used to date rows 31 days before and after now.
     */
    static final long DAY = 86400000L;

    static List<String> fa() {
        List<String> r = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("FA")) r.add(l.msg);
        return r;
    }

    /**
     * Kind 18 with a null target starts the new controller on the worker. Calling it again re-runs
     * startup, including stale-row pruning, against the same database.
     */
    static t4_2 up(u1 rt) throws Exception {
        t4_2 u = new t4_2(rt);
        onWorker(rt, new TaskRunnable(null, u, 18));
        return u;
    }

    static void row(t4_2 u, String table, Object... kv) {
        ContentValues v = new ContentValues();
        // Arguments come in name/value pairs and each value is stored through String.valueOf, so
        // timestamps go in as text. An odd count would index past the end.
        for (int k = 0; k < kv.length; k += 2) v.put((String) kv[k], String.valueOf(kv[k + 1]));
        u.c.k0().insert(table, null, v);
    }

    static String attr(t4_2 u, String app) {
        // Returns the first matching value, or null when the app has no attribute row.
        try (Cursor r = u.c.k0().rawQuery("select value from user_attributes where app_id=?", new String[]{app})) {
            return r.moveToFirst() ? r.getString(0) : null;
        }
    }

    static m2.m_2 conn(ScheduledExecutorService x) {
        // A null executor is enough for tests that never schedule work on the connection.
        return new m2.m_2(new m2.n_2(RuntimeEnvironment.getApplication(), x));
    }

    static void fail(u1 rt, Throwable th, i4_2 t) throws Exception {
        // Runs kind 19 on a future that has already failed, so only the failure path of the
        // registration runs.
        onWorker(rt, new TaskRunnable(CompletableFuture.failedFuture(th), new i.e_2(rt.u, t), 19));
    }

    static List<Object> queued(u1 rt) {
        return new ArrayList<>(rt.u.N());
    }

    /**
     * Counts calls to b() and records the thread they ran on, so a test can check for a single run
     * on the worker.
     */
    static class Delayed extends p_2 {
        int n;
        Thread on;

        Delayed(d2_2 o) {
            super(o);
        }

        @Override
        public void b() {
            n++;
            on = Thread.currentThread();
        }
    }

    @Test
    public void drainsWholeQueueInOneBlockWhenNothingWaits() {
        c.d_2 d = new c.d_2();
        e8.h_2 h = new e8.h_2(d, 1);
        List<Object> got = new ArrayList<>(), want = new ArrayList<>();
        for (int k = 0; k < 20; k++) {
            int n = k;
            want.add(n);
            h.a(() -> got.add(n));
        }
        d.a.poll().run();
        assertEquals(want, got);
        assertTrue(d.a.isEmpty());
        assertEquals(0, h.e);
    }

    @Test
    public void handsBackAfter16WhenOtherWorkWaitsAndReportsFailingTask() {
        c.d_2 d = new c.d_2();
        e8.h_2 h = new e8.h_2(d, 1);
        List<Object> got = new ArrayList<>(), want = new ArrayList<>(), errs = new ArrayList<>();
        RuntimeException boom = new RuntimeException("boom");
        for (int k = 0; k < 20; k++) {
            int n = k;
            if (n == 16) want.add("other");
            if (n != 3) want.add(n);
            h.a(() -> {
                if (n == 3) throw boom;
                got.add(n);
            });
        }
        d.i(null, () -> got.add("other"));
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = t.getUncaughtExceptionHandler();
        // Captures the uncaught exception and restores the old handler in finally, so later tests
        // see the original one.
        t.setUncaughtExceptionHandler((th, ex) -> errs.add(ex));
        try {
            d.b();
        } finally {
            t.setUncaughtExceptionHandler(old);
        }
        assertEquals(want, got);
        assertEquals(List.of(boom), errs);
        assertEquals(0, h.e);
    }

    @Test
    public void boundBinderSendsWaitingRequest() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // The handler records each message's arg1, which carries the request id.
        IBinder b = new Messenger(new Handler(Looper.getMainLooper(), m -> ids.add(m.arg1))).getBinder();
        ScheduledExecutorService x = Executors.newSingleThreadScheduledExecutor();
        m2.m_2 cn = conn(x);
        // The request is queued before binding. Kind 1 with a binder moves the state to 2, sends
        // id 7 and files the request in e under its id.
        cn.d.add(new m2.o_2(7, 1, null));
        new TaskRunnable(cn, b, 1).run();
        // The empty submit waits until the executor has sent, and idling the main looper delivers
        // the message to the handler.
        x.submit(() -> { }).get();
        x.shutdownNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, cn.a);
        assertEquals(List.of(7), ids);
        assertEquals(7, cn.e.get(7).a);
    }

    @Test
    public void timesOutPendingRequestAndUnbinds() {
        m2.m_2 cn = conn(null);
        cn.a = 2;
        m2.o_2 r = new m2.o_2(5, 1, null);
        cn.e.put(5, r);
        // Kind 2 on a pending request fails it with the timeout message, removes it from e and
        // moves the state to 3.
        new TaskRunnable(cn, r, 2).run();
        assertEquals("Timed out waiting for response", r.c.getTask().getException().getMessage());
        assertEquals(0, cn.e.size());
        assertEquals(3, cn.a);
    }

    @Test
    public void ipcRules_nullBinderFailsPendingAndTimeoutAfterAnswerIsIgnored() {
        m2.m_2 cn = conn(null);
        m2.o_2 r = new m2.o_2(1, 1, null);
        cn.d.add(r);
        // A null binder moves the state to 4 and fails every queued request.
        new TaskRunnable(cn, null, 1).run();
        assertEquals(4, cn.a);
        assertEquals("Null service connection", r.c.getTask().getException().getMessage());
        m2.m_2 c2 = conn(null);
        c2.a = 2;
        m2.o_2 r2 = new m2.o_2(2, 1, null);
        c2.e.put(2, r2);
        // Taking the request out of e first makes it look already answered, so the timeout leaves
        // it incomplete and the state stays at 2.
        c2.e.remove(2);
        new TaskRunnable(c2, r2, 2).run();
        assertFalse(r2.c.getTask().isComplete());
        assertEquals(2, c2.a);
    }

    @Test
    public void scheduledTaskMovesToWorkerAndRunsOnce() throws Exception {
        u1 rt = runtime();
        Delayed t = new Delayed(rt);
        // A nonzero c marks the task as scheduled. Kind 3 moves it onto the worker, where it runs
        // once and resets c to 0. The empty y(...).get() waits for the worker.
        t.c = 1500;
        new TaskRunnable(rt, t, 3).run();
        rt.o.y(() -> { }).get();
        assertEquals(1, t.n);
        assertEquals(0, t.c);
        assertSame(rt.o.d, t.on);
    }

    @Test
    public void unscheduledTaskIsNotRun() throws Exception {
        u1 rt = runtime();
        // c keeps its default of 0, so kind 3 skips the task.
        Delayed t = new Delayed(rt);
        onWorker(rt, new TaskRunnable(rt, t, 3));
        assertEquals(0, t.n);
    }

    @Test
    public void reachesUploadBatchesCallback() throws Exception {
        int[] n = {0};
        // Kind 4 calls the callback once, synchronously, on the test thread.
        new TaskRunnable(new AppMeasurementDynamiteService(runtime()), (zzdb) () -> n[0]++, 4).run();
        assertEquals(1, n[0]);
    }

    @Test
    public void storesPropertyForAppRecord() throws Exception {
        u1 rt = runtime();
        t4_2 u = up(rt);
        row(u, "apps", "app_id", "a1", "gmp_app_id", "g");
        // Kind 6 stores the attribute value as text ("5") because the app row exists.
        onWorker(rt, new TaskRunnable(new f_2("a1", "p", 5L), new b2_2(u), 6));
        assertEquals("5", attr(u, "a1"));
    }

    @Test
    public void nullValueRemovesAndUnknownAppWritesNothing() throws Exception {
        u1 rt = runtime();
        t4_2 u = up(rt);
        row(u, "apps", "app_id", "a1", "gmp_app_id", "g");
        row(u, "user_attributes", "app_id", "a1", "name", "p", "value", "x");
        // A null value deletes the existing attribute. An app id with no apps row writes nothing,
        // leaving the table empty.
        onWorker(rt, new TaskRunnable(new f_2("a1", "p", null), new b2_2(u), 6));
        assertNull(attr(u, "a1"));
        onWorker(rt, new TaskRunnable(new f_2("zz", "p", "x"), new b2_2(u), 6));
        assertEquals(0, DatabaseUtils.queryNumEntries(u.c.k0(), "user_attributes"));
    }

    @Test
    public void queuesOnlyTriggersNotRegisteredSince() throws Exception {
        u1 rt = started();
        // id 1 was last registered at 100. a (id 1, time 100) is not newer, so it is skipped. b
        // (id 1, time 200) is newer, so it is queued, and c is queued because id 2 has no record.
        rt.m.u().edit().putString("registered_triggers", "{\"1\":100}").commit();
        i4_2 a = new i4_2("u:a", 100, 1), b = new i4_2("u:b", 200, 1), c = new i4_2("u:c", 50, 2);
        onWorker(rt, new TaskRunnable(rt.u, List.of(a, b, c), 8));
        assertEquals(List.of(b, c), queued(rt));
    }

    @Test
    public void finishesJobWithItsParameters() {
        List<JobParameters> done = new ArrayList<>();
        JobParameters p = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        // Kind 16 hands the parameters to the finish consumer exactly once.
        new TaskRunnable(new u4_2(done::add), p, 16).run();
        assertEquals(List.of(p), done);
    }

    @Test
    public void runsPendingRunnableAndClearsList() throws Exception {
        u1 rt = runtime();
        t4_2 u = up(rt);
        int[] n = {0};
        // The two-argument constructor runs the runnable on the worker and clears u.u afterwards.
        onWorker(rt, new TaskRunnable(u, () -> n[0]++));
        assertEquals(1, n[0]);
        assertNull(u.u);
    }

    @Test
    public void startsUploadController() throws Exception {
        u1 rt = runtime();
        t4_2 u = up(rt);
        // Startup sets r and w, logs "fully initialized" before "started", stores a positive m.a()
        // and leaves trigger_uris empty.
        assertTrue(u.r.get());
        assertEquals(5, u.w);
        List<String> log = fa();
        int ready = log.indexOf("UploadController is now fully initialized");
        assertTrue(ready >= 0 && ready < log.indexOf("Upload controller started"));
        assertTrue(u.n.m.a() > 0);
        assertEquals(0, DatabaseUtils.queryNumEntries(u.c.k0(), "trigger_uris"));
    }

    @Test
    public void prunesStaleRowsBothWaysKeepsFirstRunAndMaxAgeZeroSkips() throws Exception {
        u1 rt = runtime();
        t4_2 u = up(rt);
        long now = System.currentTimeMillis();
        // Rows dated 31 days ago, 31 days ahead and now. Re-running startup deletes both
        // out-of-range rows and keeps m.a() at 5 instead of overwriting it. Setting max_age to 0
        // before the next runtime is built skips pruning, so the old row survives.
        for (long ts : new long[]{now - 31 * DAY, now + 31 * DAY, now}) row(u, "trigger_uris", "timestamp_millis", ts);
        u.n.m.b(5);
        up(rt);
        assertEquals(1, DatabaseUtils.queryNumEntries(u.c.k0(), "trigger_uris"));
        assertTrue(fa().contains("Deleted stale trigger uris. rowsDeleted: 2"));
        assertEquals(5, u.n.m.a());
        TestRuntime.meta().putLong("measurement.rb.attribution.max_age", 0L);
        row(u, "trigger_uris", "timestamp_millis", now - 31 * DAY);
        up(runtime());
        assertEquals(2, DatabaseUtils.queryNumEntries(u.c.k0(), "trigger_uris"));
    }

    @Test
    public void successRecordsTriggerResetsBackOffAndNamesItself() throws Exception {
        u1 rt = started();
        // Back-off preset to 4 with n set. On success the timestamp 300 is recorded under id 9,
        // the back-off returns to 1 and n is cleared.
        rt.u.o = 4;
        rt.u.n = true;
        TaskRunnable r = new TaskRunnable(CompletableFuture.completedFuture(null),
                new i.e_2(rt.u, new i4_2("https://t/1", 300, 9)), 19);
        onWorker(rt, r);
        assertEquals(Long.valueOf(300), rt.m.v().get(9));
        assertEquals(1, rt.u.o);
        assertFalse(rt.u.n);
        assertTrue(fa().contains("Successfully registered trigger URI: https://t/1"));
        // toString names the wrapped registration by its URI.
        assertEquals("TaskRunnable{TriggerRegistration{https://t/1}}", r.toString());
    }

    @Test
    public void failureRequeuesWithDoublingBackOffUntilCap() throws Exception {
        u1 rt = started();
        i4_2 t = new i4_2("u:1", 1, 1);
        // without flag a1 every cause backs off
        fail(rt, new IllegalStateException("Background"), t);
        // Trace: back-off 1 becomes 2, then 4, with a delay scheduled in p each time. At 32 a
        // failure resets it to 1 with no delay, which makes 32 the cap. Each failure requeues t
        // and leaves s false.
        assertEquals(2, rt.u.o);
        assertNotEquals(0, rt.u.p.c);
        fail(rt, new RuntimeException("x"), t);
        assertEquals(4, rt.u.o);
        rt.u.p.c = 0;
        rt.u.o = 32;
        fail(rt, new RuntimeException("x"), t);
        assertEquals(1, rt.u.o);
        assertEquals(0, rt.u.p.c);
        assertEquals(List.of(t, t, t), queued(rt));
        assertFalse(rt.u.s);
    }

    @Test
    public void withFlagA1RetriableRequeuesAndSecurityErrorDrops() throws Exception {
        // The flag is set before the runtime starts so that it is read.
        TestRuntime.meta().putBoolean("measurement.rb.attribution.classify_errors", true);
        u1 rt = started();
        i4_2 t = new i4_2("u:1", 1, 1), d = new i4_2("u:2", 2, 2);
        rt.u.o = 4;
        // A "Background start" failure counts as retriable: t is requeued, the back-off resets to
        // 1, s is set and p cleared.
        fail(rt, new IllegalStateException("Background start"), t);
        assertEquals(1, rt.u.o);
        assertTrue(rt.u.s);
        assertNull(rt.u.p);
        rt.u.o = 4;
        // A plain SecurityException drops the trigger but records it as registered at time 2, so
        // it is not tried again.
        fail(rt, new SecurityException("denied"), d);
        assertEquals(1, rt.u.o);
        assertFalse(rt.u.s);
        assertEquals(List.of(t), queued(rt));
        assertEquals(Long.valueOf(2), rt.m.v().get(2));
        // A SecurityException that mentions READ_DEVICE_CONFIG is requeued instead, and the
        // back-off doubles from 1 to 2.
        fail(rt, new SecurityException("needs READ_DEVICE_CONFIG"), d);
        assertEquals(2, rt.u.o);
        assertEquals(List.of(t, d), queued(rt));
    }

    @Test
    public void handsCompletedResultToContinuation() {
        List<Object> got = new ArrayList<>();
        z7.y_2 v = new z7.y_2(1);
        // Kind 20 passes the target, a completed value, to the continuation given as the argument.
        new TaskRunnable(v, new z7.l_2(got::add), 20).run();
        assertEquals(List.of(v), got);
    }

    @Test
    public void handsMarkerToContinuation() {
        List<Object> got = new ArrayList<>();
        a8.d_2 v = new a8.d_2("CLOSED");
        // Kind 21 swaps the roles: the continuation is the target and the value is the argument.
        new TaskRunnable(new z7.l_2(got::add), v, 21).run();
        assertEquals(List.of(v), got);
    }
}
