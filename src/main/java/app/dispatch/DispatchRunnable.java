/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind fixed at construction.
 * The target is cast to whatever type that case expects, so pairing a kind with a target of the
 * wrong type throws ClassCastException only when run executes. Each case makes one call or a short
 * sequence and returns. Any kind outside 1 to 15 falls to the default, which sends a final
 * analytics event and releases the collector's listeners. Kind 13 hands its Context to a
 * WorkRunnable of kind 16 on a background thread.
 */
package app.dispatch;

import android.content.Context;
import android.view.MotionEvent;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;
import com.vungle.ads.internal.b_2$a;
import com.vungle.ads.j_2$a;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;

import kotlin.jvm.internal.Intrinsics;
import actions.PendingAction;
import app.activity.HostActivity;
import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsListener;
import com.google.firebase.perf.v1.TraceMetric;
import app.support.EventTimeCallback;
import app.tasks.TimedTask;
import app.toggles.ToggleControls;
import app.toggles.ToggleSource;
import app.util.FlagSet;
import app.util.ListenerSet;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Object; each case casts it to the type its own call needs.
     */
    public final Object target;

    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final Object target = this.target;
        switch (this.kind) {
            case 15: {
                ((VastVideoPlayerPresenter$b) target).this$0.onClickSuccess();
                return;
            }
            case 14: {
                VastRewardedActivity.d((VastRewardedActivity) target);
                return;
            }
            case 13: {
                // With no core threads, at most one thread and zero keep-alive, the task runs on a
                // newly started thread that can exit as soon as the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new WorkRunnable((Context) target, 16));
                return;
            }
            case 12: {
                final ToggleSource source = (ToggleSource) target;
                final ToggleControls controls = source.controls;
                final boolean enabled = source.enabled;
                // Both controls always take the same enabled value from the source.
                controls.primary.setEnabled(enabled);
                controls.secondary.setEnabled(enabled);
                return;
            }
            case 11: {
                final HostActivity activity = (HostActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only these two failures are swallowed, and only when the message matches
                // exactly: the state-already-saved IllegalStateException and the null host-handler
                // NullPointerException. Any other exception, or a different message, is rethrown.
                try {
                    HostActivity.performBackPress(activity);
                }
                catch (IllegalStateException ex) {
                    if (!Intrinsics.areEqual(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                catch (NullPointerException ex2) {
                    if (!Intrinsics.areEqual(ex2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex2;
                    }
                }
                return;
            }
            case 10: {
                com.vungle.ads.internal.presenter.f_2.g((com.vungle.ads.internal.presenter.f_2) target);
                return;
            }
            case 9: {
                b_2$a.c((com.vungle.ads.internal.b_2) target);
                return;
            }
            case 8: {
                j_2$a.d((com.vungle.ads.j_2) target);
                return;
            }
            case 7: {
                ((RichMediaWebView) target).destroy();
                return;
            }
            case 6: {
                com.applovin.impl.sdk.j_2.l((com.applovin.impl.sdk.j_2) target);
                return;
            }
            case 5: {
                final AppStartTrace appStartTrace = (AppStartTrace) target;
                // q works as a run-once guard: after the first run it is set, so later runs return
                // before any trace is built.
                if (appStartTrace.q != null) {
                    return;
                }
                appStartTrace.q = new Timer();
                final TraceMetric.Builder builder = TraceMetric.newBuilder();
                builder.setName("_experiment_onDrawFoQ");
                // Start time is field a of the timer from b(). The duration comes from that
                // timer's d against q, which was stamped just above.
                builder.setClientStartTimeUs(appStartTrace.b().a);
                builder.setDurationUs(appStartTrace.b().d(appStartTrace.q));
                final TraceMetric metric = builder.build();
                final TraceMetric.Builder d = appStartTrace.d;
                d.addSubtrace(metric);
                // The class-load subtrace is added only when h is set. Its duration is measured to
                // a() rather than to q.
                if (appStartTrace.h != null) {
                    final TraceMetric.Builder classLoadBuilder = TraceMetric.newBuilder();
                    classLoadBuilder.setName("_experiment_procStart_to_classLoad");
                    classLoadBuilder.setClientStartTimeUs(appStartTrace.b().a);
                    classLoadBuilder.setDurationUs(appStartTrace.b().d(appStartTrace.a()));
                    d.addSubtrace(classLoadBuilder.build());
                }
                // Boolean v is stored as the text "true" or "false", and t becomes the onDrawCount
                // counter.
                d.setFlagValue(appStartTrace.v ? "true" : "false");
                d.putCounter(appStartTrace.t, "onDrawCount");
                d.addPerfSession(appStartTrace.r.c());
                // e() receives the builder only after every subtrace, flag, counter and session
                // has been added.
                appStartTrace.e(d);
                return;
            }
            case 4: {
                ((AppBackgroundAwareHandler$a) target).this$0.unpauseAction();
                return;
            }
            case 3: {
                ((MyTimeBar) target).updateState(false);
                return;
            }
            case 2: {
                ((PendingAction) target).perform();
                return;
            }
            case 1: {
                ((TimedTask) target).execute();
                return;
            }
            default: {
                final AnalyticsCollector collector = (AnalyticsCollector) target;
                final AnalyticsListener.EventTime eventTime = collector.currentEventTime();
                // Event 1028 is sent before the release loop below, while the listeners are still
                // registered.
                collector.sendEvent(eventTime, 1028, new EventTimeCallback(eventTime));
                final ListenerSet listeners = collector.listeners;
                final CopyOnWriteArraySet holders = listeners.holders;
                // Release every listener, flushing the flags still pending for it.
                for (ListenerSet.Holder holder : (CopyOnWriteArraySet<ListenerSet.Holder>) holders) {
                    holder.released = true;
                    // Only holders with a pending iteration-finished event get their accumulated
                    // flags built and passed to the callback.
                    if (holder.needsIterationFinishedEvent) {
                        final FlagSet flags = holder.flagsBuilder.build();
                        final Object listener = holder.listener;
                        listeners.iterationFinishedEvent.invoke(listener, flags);
                    }
                }
                // Iterating a CopyOnWriteArraySet walks a snapshot, so the set is cleared only
                // after every holder has been marked and flushed.
                holders.clear();
                listeners.released = true;
                return;
            }
        }
    }
}
