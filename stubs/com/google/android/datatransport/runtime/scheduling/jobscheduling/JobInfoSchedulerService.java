// Stand-in for Firebase's data transport (not the real SDK): the job service that uploads queued events. The
// stand-in has no upload backend, so a started job is finished at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** Jobs started so far (obfuscated name kept). */
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        a++;
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
