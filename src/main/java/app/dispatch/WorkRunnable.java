package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import java.nio.MappedByteBuffer;
import java.util.Iterator;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
/* Left out with the kinds that use them (WorkManager, EmojiCompat and ExoPlayer internals; no file constructs those kinds):
import app.concurrent.BaseFuture;
import app.concurrent.ResultFuture;
import app.constraints.ConstraintListeners;
import app.constraints.WorkConstraintsTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import app.emoji.MetadataReader;
import app.emoji.MetadataRepo;
import app.executors.SynchronousExecutor;
import app.fonts.FontInfo;
*/
import kotlin.jvm.functions.Function0;
/* Left out (see above):
import app.futures.ListenableFuture;
*/
import app.install.DirectExecutor;
import com.google.firebase.perf.v1.TraceMetric;
/* Left out (see above):
import app.model.WorkSpec;
import app.model.WorkSpecDao;
import app.profiling.Tracing;
import app.support.Strings;
import app.trackers.Trackers;
*/
import app.tracking.RunnableTask;
/* Left out (see above):
import app.tracking.WorkerTags;
import app.typeface.TypefaceCompat;
import app.typeface.TypefaceUtils;
import app.video.GlSurfaceHolder;
import app.workmanager.ListenerRunnable;
import app.workmanager.WorkManagerImpl;
*/

/**
 * Same pattern as DispatchRunnable. kind picks the call, and any kind outside 0 to 20 goes to the
 * default branch.
 */
public final class WorkRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public WorkRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /* Left out with kind 4, which no file constructs: EmojiCompat's font metadata loader (androidx.emoji2 internals).
    // Builds the emoji metadata from the fetched font and reports the result to the loader's callback.
    private final void loadMetadata() {
        final androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) this.target;
        // If the callback h is already gone, there is nobody to report to, so nothing is loaded.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            final FontInfo fontInfo = loader.c();
            final int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.d) {}
            }
            // Any result code other than 0 becomes an exception. The outer catch hands it to
            // callback.a.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            final MetadataRepo metadataRepo;
            try {
                // Each catch closes the section opened just before it, then rethrows, so nested
                // trace sections stay balanced on failure.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final Context context = loader.a;
                final FontInfo[] fonts = new FontInfo[] { fontInfo };
                Tracing.beginSection("TypefaceCompat.createFromFontInfo");
                final Typeface typeface;
                try {
                    typeface = TypefaceCompat.IMPL.createFromFontInfo(context, fonts, 0);
                }
                catch (final Throwable t) {
                    Trace.endSection();
                    throw t;
                }
                Trace.endSection();
                final MappedByteBuffer buffer = TypefaceUtils.mmap(loader.a, fontInfo.uri);
                // A null buffer or typeface fails the whole load through the outer catch.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                }
                catch (final Throwable t) {
                    Trace.endSection();
                    throw t;
                }
                Trace.endSection();
            }
            catch (final Throwable t) {
                Trace.endSection();
                throw t;
            }
            Trace.endSection();
            // The callback is read again under loader.d, because it may have been cleared while
            // loading ran unlocked.
            synchronized (loader.d) {
                final androidx.emoji2.text.c_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.b(metadataRepo);
                }
            }
            // loader.b() runs after both success and failure.
            loader.b();
        }
        catch (final Throwable t) {
            synchronized (loader.d) {
                final androidx.emoji2.text.c_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.a(t);
                }
            }
            loader.b();
        }
    }
    */

    @Override
    public final void run() {
        final int kind = this.kind;
        boolean b = true;
        switch (kind) {
            case 20 : {
                ((ZenroToActivity)this.target).selectItem(-1);
                return;
            }
            case 19 : {
                ((VastVideoPlayerPresenter$b)this.target).this$0.onClickFailure();
                return;
            }
            /* Left out: kind 18 (an ExoPlayer GL surface holder's release) is constructed by no file.
            case 18 : {
                final GlSurfaceHolder holder = (GlSurfaceHolder)this.target;
                final Surface surface = holder.surface;
                // Listeners are told only when a surface exists, and always before the texture and
                // surface are released.
                if (surface != null) {
                    final Iterator iterator = holder.surfaceListeners.iterator();
                    while (iterator.hasNext()) {
                        ((GlSurfaceHolder.SurfaceListener)iterator.next()).onSurfaceReleased();
                    }
                }
                final SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so a second run releases nothing twice.
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            */
            case 17 : {
                MRAIDView.i((MRAIDView)this.target);
                return;
            }
            case 16 : {
                final DirectExecutor executor = new DirectExecutor();
                final androidx.profileinstaller.c_2.c_3 callback = androidx.profileinstaller.c_2.a;
                // DirectExecutor runs the callback work on this same thread.
                androidx.profileinstaller.c_2.b((Context)this.target, executor, callback, false);
                return;
            }
            case 15 : {
                com.vungle.ads.internal.presenter.f_2.h((com.vungle.ads.internal.presenter.f_2)this.target);
                return;
            }
            case 14 : {
                final View view = (View)this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 13 : {
                MaxAdPlacer.c((MaxAdPlacer)this.target);
                return;
            }
            case 12 : {
                com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2)this.target);
                return;
            }
            case 11 : {
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2)this.target);
                return;
            }
            case 10 : {
                com.applovin.exoplayer2.ui.d_2.u((com.applovin.exoplayer2.ui.d_2)this.target);
                return;
            }
            case 9 : {
                final androidx.fragment.app.b_2.g_2 effect = (androidx.fragment.app.b_2.g_2)this.target;
                Intrinsics.checkNotNullParameter(effect, "this$0");
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                final Iterator iterator = effect.c.iterator();
                while (iterator.hasNext()) {
                    ((androidx.fragment.app.b_2.h_2)iterator.next()).a.c(effect);
                }
                return;
            }
            case 8 : {
                final AppStartTrace appStartTrace = (AppStartTrace)this.target;
                // Same once-only guard as the other trace branch, here keyed on o.
                if (appStartTrace.o != null) {
                    return;
                }
                appStartTrace.o = new Timer();
                final long startTime = appStartTrace.b().a;
                final TraceMetric.Builder d = appStartTrace.d;
                d.setClientStartTimeUs(startTime);
                d.setDurationUs(appStartTrace.b().d(appStartTrace.o));
                appStartTrace.e(d);
                return;
            }
            /* Left out: kind 7 (SsMediaSource internals) is constructed by no file.
            case 7 : {
                ((SsMediaSource)this.target).v();
                return;
            }
            */
            case 6 : {
                ((HandlerThread)this.target).quit();
                return;
            }
            /* Left out: kinds 5 (DashMediaSource internals) and 4 (the EmojiCompat loader above) are constructed by no file.
            case 5 : {
                ((DashMediaSource)this.target).y();
                return;
            }
            case 4 : {
                this.loadMetadata();
                return;
            }
            */
            case 3 : {
                final Context context = ((FirebaseMessaging)this.target).d;
                final Context applicationContext = context.getApplicationContext();
                // The application context is preferred. The given context is used only when that
                // is null.
                Context preferencesContext = applicationContext;
                if (applicationContext == null) {
                    preferencesContext = context;
                }
                final boolean initialized = preferencesContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false);
                // Once the stored flag is true, nothing further runs.
                if (initialized) {
                    return;
                }
                try {
                    final Context appContext = context.getApplicationContext();
                    final PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager != null) {
                        // Flag 128 is PackageManager.GET_META_DATA. b stays true unless the
                        // meta-data key is present, and a missing package also leaves it true.
                        final ApplicationInfo application = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                        if (application != null) {
                            final BaseBundle metaData = application.metaData;
                            if (metaData != null) {
                                if (metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    b = application.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    }
                }
                catch (final PackageManager.NameNotFoundException ex) {}
                // Below Android 10 the branch ends without running delegation; the completed Task
                // is discarded.
                if (!PlatformVersion.isAtLeastQ()) {
                    Tasks.forResult((Object)null);
                    return;
                }
                final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                new com.applovin.impl.L1_2(context, b, taskCompletionSource).run();
                taskCompletionSource.getTask();
                return;
            }
            /* Left out: kind 2 (WorkManager's ConstraintTrackingWorker internals) is constructed by no file.
            case 2 : {
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)this.target;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                // A future that is already cancelled means the worker was stopped, so delegation
                // is skipped.
                if (constraintTrackingWorker.d.value instanceof BaseFuture.Cancellation) {
                    return;
                }
                final String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                final Logger logger = Logger.get();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                // A missing or empty class name, a factory returning null, and a missing WorkSpec
                // each end with Failure, never Retry.
                if (className == null || className.length() == 0) {
                    logger.b(WorkerTags.TAG, "No worker to delegate to.");
                    final ResultFuture<ListenableWorker.Result> future = constraintTrackingWorker.d;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Failure());
                    return;
                }
                if ((constraintTrackingWorker.f = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a)) == null) {
                    logger.a(WorkerTags.TAG, "No worker to delegate to.");
                    final ResultFuture<ListenableWorker.Result> future = constraintTrackingWorker.d;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Failure());
                    return;
                }
                final WorkManagerImpl workManager = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(applicationContext)");
                final WorkSpecDao workSpecDao = workManager.workDatabase.workSpecDao();
                final String id = constraintTrackingWorker.getId().toString();
                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                final WorkSpec workSpec = workSpecDao.getWorkSpec(id);
                if (workSpec == null) {
                    final ResultFuture<ListenableWorker.Result> future = constraintTrackingWorker.d;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Failure());
                    return;
                }
                final Trackers trackers = workManager.trackers;
                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                final WorkConstraintsTracker constraintsTracker = new WorkConstraintsTracker(trackers);
                final CoroutineDispatcher dispatcher = workManager.workTaskExecutor.getTaskCoroutineDispatcher();
                Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                // The constraint listener job is tied to the future, so it is handled when the
                // worker's result completes. SynchronousExecutor runs that on whichever thread
                // completes the future.
                final Job job = ConstraintListeners.listen(constraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                constraintTrackingWorker.d.addListener(new RunnableTask(job, 0), new SynchronousExecutor());
                // Constraints are checked after the listener is attached, so a change between the
                // two steps is still observed.
                if (!constraintsTracker.areAllConstraintsMet(workSpec)) {
                    logger.a(WorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    final ResultFuture<ListenableWorker.Result> future = constraintTrackingWorker.d;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Retry());
                    return;
                }
                logger.a(WorkerTags.TAG, "Constraints met for delegate ".concat(className));
                try {
                    final ListenableWorker delegate = constraintTrackingWorker.f;
                    Intrinsics.checkNotNull(delegate);
                    final ListenableFuture<ListenableWorker.Result> startWork = delegate.startWork();
                    Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                    // The delegate's result is copied into this worker's future by
                    // ListenerRunnable kind 3, on the background executor.
                    startWork.addListener(new ListenerRunnable(3, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                }
                catch (final Throwable t) {
                    final String tag = WorkerTags.TAG;
                    final String message = Strings.concat("Delegated worker ", className, " threw exception in startWork.");
                    // The cast assumes the logcat logger. Its level c of 3 or lower means
                    // Log.DEBUG output is enabled.
                    if (((Logger.LogcatLogger)logger).c <= 3) {
                        Log.d(tag, message, t);
                    }
                    // c is read under lock b. If constraints turned unmet while the delegate was
                    // starting, the result is Retry instead of Failure.
                    synchronized (constraintTrackingWorker.b) {
                        if (constraintTrackingWorker.c) {
                            logger.a(tag, "Constraints were unmet, Retrying.");
                            final ResultFuture<ListenableWorker.Result> future = constraintTrackingWorker.d;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new ListenableWorker.Result.Retry());
                        }
                        else {
                            final ResultFuture<ListenableWorker.Result> future = constraintTrackingWorker.d;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new ListenableWorker.Result.Failure());
                        }
                    }
                }
                return;
            }
            */
            case 1 : {
                ((AppBackgroundAwareHandler$a)this.target).this$0.pauseAction();
                return;
            }
            case 0 : {
                ((Function0)this.target).invoke();
                return;
            }
            default : {
                ((MultiInfoHorizontalLayout)this.target).refreshLayout(false);
                return;
            }
        }
    }
}
