package j3;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.tasks.BaseComponent;

import com.google.android.gms.internal.measurement.zzih;

/** Schedules client-side uploads as a job of AppMeasurementJobService. */
public class f3_2 extends BaseComponent {
    public static final int d = 119;
    public JobScheduler e;

    public f3_2(u1 runtime) {
        super(runtime);
        runtime.I++;
    }

    /** Start-up step: gets the job scheduler. */
    public final void s() {
        e = (JobScheduler) ((u1) a).a.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** Whether this client may upload itself: API 30+ and uploading possible. */
    public final zzih t() {
        if (Build.VERSION.SDK_INT < 30) {
            return zzih.SDK_TOO_OLD;
        }
        return ((u1) a).e() ? zzih.CLIENT_UPLOAD_ELIGIBLE : zzih.UPLOAD_NOT_POSSIBLE;
    }

    /** Schedules the upload job to run after delay ms (replacing a pending one). */
    public final void u(Long delay) {
        u1 host = (u1) a;
        JobInfo job = new JobInfo.Builder(d, new ComponentName(host.a, "com.google.android.gms.measurement.AppMeasurementJobService"))
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay * 2)
                .build();
        int result = e.schedule(job);
        host.n.s.b(result == JobScheduler.RESULT_SUCCESS ? "scheduled" : "failed", "Upload job");
    }
}
