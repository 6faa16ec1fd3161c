/*
 * Marks a job builder so the job counts as important while the app is in the foreground.
 */
package app.adapter;

import android.app.job.JobInfo;

public final class JobInfoCompat {
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
