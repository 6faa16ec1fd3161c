/*
 * Wraps one target object and a kind number into a Runnable whose `run()` casts the target to the
 * type that kind expects and makes a single call on it. Kinds 0, 2, 4, 5, 6, 7, 8 and 10 have
 * their own cases, and every other kind falls to the default.
 */
package app.tracking;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.exoplayer2.ui.d_2;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.j_2;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import com.google.firebase.perf.v1.TraceMetric;

import kotlinx.coroutines.Job;

import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 cancels a coroutine Job with no cause.
            case 0:
                ((Job) target).cancel(null);
                return;
            case 2:
                AppStartTrace trace = (AppStartTrace) target;
                // The body runs at most once per trace: the first run stores a new Timer in `p`,
                // so later runs find it non-null and return without adding a second subtrace.
                if (trace.p == null) {
                    trace.p = new Timer();
                    TraceMetric.Builder builder = TraceMetric.newBuilder();
                    builder.setName("_experiment_preDrawFoQ");
                    // The start and the duration both derive from `trace.b()`, with the duration
                    // taken against the timer just stored in `p`.
                    builder.setClientStartTimeUs(trace.b().a);
                    builder.setDurationUs(trace.b().d(trace.p));
                    TraceMetric metric = builder.build();
                    TraceMetric.Builder traceBuilder = trace.d;
                    traceBuilder.addSubtrace(metric);
                    // The subtrace is added to the trace's own builder `d`, and that same builder
                    // is then passed back to the trace through `e`.
                    trace.e(traceBuilder);
                    return;
                }
                return;
            case 4:
                ((d_2) target).a();
                return;
            case 5:
                com.applovin.impl.adview.a_2.d((WebView) target);
                return;
            case 6:
                MessagingServiceImpl.c((AppLovinCommunicatorMessage) target);
                return;
            case 7:
                j_2.p((j_2) target);
                return;
            case 8:
                OMImageViewabilityTracker.a((View) target);
                return;
            case 10:
                VideoAd.m((VideoAd) target);
                return;
            // Any kind without its own case lands here, so target must be a VideoPlayerView.
            default:
                VideoPlayerView.e((VideoPlayerView) target);
                return;
        }
    }
}
