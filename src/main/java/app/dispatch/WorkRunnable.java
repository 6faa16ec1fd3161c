/*
 * Runs one deferred action chosen by the kind fixed at construction. The target is cast to the
 * type that case expects, so a mismatched pair throws ClassCastException only when run executes.
 * Kinds 2, 4, 5, 7 and 18 are not listed; like any other unlisted value they fall to the default,
 * which refreshes a MultiInfoHorizontalLayout. Kind 16 is the kind that DispatchRunnable kind 13
 * queues with a Context on its background thread.
 */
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
import kotlin.jvm.functions.Function0;
import app.install.DirectExecutor;
import com.google.firebase.perf.v1.TraceMetric;
import app.tracking.RunnableTask;

public final class WorkRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public WorkRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        final int kind = this.kind;
        // Only kind 3 reads b, as its notification-delegation flag. It stays true unless the
        // manifest metadata holds that key with a false value.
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
            case 17 : {
                MRAIDView.i((MRAIDView)this.target);
                return;
            }
            case 16 : {
                final DirectExecutor executor = new DirectExecutor();
                final androidx.profileinstaller.c_2.c_3 callback = androidx.profileinstaller.c_2.a;
                // Passes the Context target, a new DirectExecutor, the shared callback a and false
                // straight through in one call.
                androidx.profileinstaller.c_2.b((Context)this.target, executor, callback, false);
                return;
            }
            case 15 : {
                com.vungle.ads.internal.presenter.f_2.h((com.vungle.ads.internal.presenter.f_2)this.target);
                return;
            }
            case 14 : {
                final View view = (View)this.target;
                // Flag 1 is SHOW_IMPLICIT, a soft request for the keyboard rather than a forced
                // one.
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
                // Level 2 is VERBOSE, so the completion message is logged only when verbose
                // logging is enabled for that tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Each entry in c is told of the finished effect through its a.c, in iteration
                // order.
                final Iterator iterator = effect.c.iterator();
                while (iterator.hasNext()) {
                    ((androidx.fragment.app.b_2.h_2)iterator.next()).a.c(effect);
                }
                return;
            }
            case 8 : {
                final AppStartTrace appStartTrace = (AppStartTrace)this.target;
                // Run-once guard like DispatchRunnable kind 5: o marks both the end time and that
                // this already ran.
                if (appStartTrace.o != null) {
                    return;
                }
                appStartTrace.o = new Timer();
                final long startTime = appStartTrace.b().a;
                final TraceMetric.Builder d = appStartTrace.d;
                // Unlike kind 5, start and duration go onto the main builder d itself rather than
                // into a subtrace.
                d.setClientStartTimeUs(startTime);
                d.setDurationUs(appStartTrace.b().d(appStartTrace.o));
                appStartTrace.e(d);
                return;
            }
            case 6 : {
                ((HandlerThread)this.target).quit();
                return;
            }
            case 3 : {
                final Context context = ((FirebaseMessaging)this.target).d;
                final Context applicationContext = context.getApplicationContext();
                // Prefers the application context for the preferences read, falling back to the
                // messaging context when that is null.
                Context preferencesContext = applicationContext;
                if (applicationContext == null) {
                    preferencesContext = context;
                }
                final boolean initialized = preferencesContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false);
                // Once proxy_notification_initialized is stored as true, nothing below runs again.
                if (initialized) {
                    return;
                }
                try {
                    final Context appContext = context.getApplicationContext();
                    final PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager != null) {
                        // 128 is GET_META_DATA, needed for metaData to be filled. A missing
                        // PackageManager, ApplicationInfo, metadata bundle or key, or
                        // NameNotFoundException, leaves b at true.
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
                // Below Android Q nothing is configured. An already-completed task with a null
                // result is built and the method returns.
                if (!PlatformVersion.isAtLeastQ()) {
                    Tasks.forResult((Object)null);
                    return;
                }
                final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // On Q and later the runnable gets the context, the delegation flag and the
                // completion source, and runs synchronously on this thread.
                new com.applovin.impl.L1_2(context, b, taskCompletionSource).run();
                taskCompletionSource.getTask();
                return;
            }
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
