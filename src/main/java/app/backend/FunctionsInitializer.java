/*
 * Sets up a functions client from an executor, a JSON parser, helpers and a non-null context
 * provider. It also schedules a one-time setup task on the second executor. The static installTask
 * and installStarted are shared by every instance. SslInstallListener completes installTask, and
 * the lock on installTask guards the flag, so only the first constructor in the process schedules
 * the task.
 */
package app.backend;

import app.ins.parser.AppHelpers;

import parsing.InsPostJsonParser;

import qualifiers.SetupExecutor;
import qualifiers.TaskExecutor;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public final class FunctionsInitializer {

    /**
     * This is shared process-wide, and it is completed from the SslInstallListener callbacks.
     */
    public static final TaskCompletionSource<Void> installTask = new TaskCompletionSource<>();

    public static boolean installStarted = false;

    public final Executor executor;

    public final InsPostJsonParser jsonParser;

    public final AppHelpers helpers;

    public final E9.a_2 contextProvider;

    public FunctionsInitializer(final Context context, final String str, final E9.a_2 contextProvider, @TaskExecutor final Executor executor, @SetupExecutor final Executor executor2) {
        this.executor = executor;
        this.jsonParser = new InsPostJsonParser();
        final AppHelpers appHelpers = new AppHelpers();
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).setTimeZone(TimeZone.getTimeZone("UTC"));
        this.helpers = appHelpers;
        // Preconditions.checkNotNull throws NullPointerException for a null provider and otherwise
        // returns it.
        this.contextProvider = Preconditions.checkNotNull(contextProvider);
        Preconditions.checkNotNull(str);
        try {
            new URL("us-central1");
        }
        catch (MalformedURLException ex) {}
        // the security provider is installed only once per process
        synchronized (installTask) {
            // Later instances return here after their fields are already assigned, so they are
            // fully usable; they just do not schedule the task again.
            if (FunctionsInitializer.installStarted) {
                return;
            }
            FunctionsInitializer.installStarted = true;
        }
        // The runnable is submitted outside the lock, so the lock is not held while the executor
        // accepts work.
        executor2.execute(new DispatchRunnable(context, 0));
    }
}
