package j3;

import android.app.job.JobParameters;

/** The job service: c(params) finishes that job. */
public interface z3_2 {
    void c(JobParameters params);
}
