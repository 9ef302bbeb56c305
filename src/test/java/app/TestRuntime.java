package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import app.tasks.TaskRunnable;

import com.google.android.gms.internal.measurement.zzdh;

import j3.l2_2;
import j3.u1;

import org.robolectric.RuntimeEnvironment;

/** Builds measurement runtimes for tests: flags and manifest values go in meta() before runtime(). */
public final class TestRuntime {
    public static final String APP_ID = "1:123:android:abc";

    private TestRuntime() {
    }

    /** The app's manifest meta-data, which the runtime's settings read when it is built. */
    public static Bundle meta() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        return info.metaData;
    }

    public static l2_2 params(Bundle launchOptions) {
        return new l2_2(RuntimeEnvironment.getApplication(), APP_ID, new zzdh(1L, "app", launchOptions));
    }

    public static u1 runtime() {
        return new u1(params(null));
    }

    /** A runtime started by TaskRunnable kind 5 on its worker. */
    public static u1 started() throws Exception {
        l2_2 params = params(null);
        u1 runtime = new u1(params);
        onWorker(runtime, new TaskRunnable(params, runtime, 5));
        return runtime;
    }

    /** Runs the task on the runtime's worker and waits; what it threw comes back as ExecutionException. */
    public static void onWorker(u1 runtime, Runnable task) throws Exception {
        runtime.o.y(task).get();
    }
}
