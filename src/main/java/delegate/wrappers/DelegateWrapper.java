/*
 * Adapts one stored target object to several callback interfaces. Each method casts target to the
 * type it expects and forwards the call, so an instance works only through the methods that match
 * the object it was built with, and a mismatch throws ClassCastException when the call is made.
 * updateFrameReleaseTimes is the only method that computes a result itself: it derives vsync
 * timing from a display's refresh rate.
 */
package delegate.wrappers;

import android.view.Display;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.android.exoplayer2.Player;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;
import com.smaato.sdk.core.util.fi.Predicate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentFactory;

import com.google.android.datatransport.runtime.TransportContext;

import ranges.RangeUtils;

import java.io.OutputStream;
import java.util.List;

import k0.ClampedMapping;
import k0.i_2;

import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ListenerSet;

import video.FrameReleaseState;


public final class DelegateWrapper
        implements Predicate, BreadcrumbSource, Request.Body, ComponentFactory, i_2,
        SynchronizationGuard.CriticalSection, TopicProvider.Callback, CloseButtonListener {
    /**
     * Can be any object; its runtime type decides which methods can run without a
     * ClassCastException.
     */
    public final Object target;

    public DelegateWrapper(Object obj) {
        this.target = obj;
    }

    public void updateFrameReleaseTimes(Display display) {
        FrameReleaseState frameReleaseState = (FrameReleaseState) this.target;
        // Throws NullPointerException when target is null, before the display is checked.
        frameReleaseState.getClass();
        if (display != null) {
            // The frame period in nanoseconds, truncated to long; for example, a 60 Hz display
            // gives 1e9 / 60 = 16666666.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            frameReleaseState.vsyncDurationNs = refreshRate;
            // The offset is 80% of the period, for example 16666666 * 80 / 100 = 13333332.
            // Multiplying before dividing avoids losing the fraction early.
            frameReleaseState.vsyncOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same fixed value, Long.MIN_VALUE + 1, instead of
        // a computed period.
        frameReleaseState.vsyncDurationNs = -9223372036854775807L;
        frameReleaseState.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override // components.Transform
    public Object create(ComponentContainer input) {
        // Passes the stored Qualified and the container to RemoteConfigRegistrar.a and returns
        // whatever it returns.
        return RemoteConfigRegistrar.a((Qualified) this.target, input);
    }

    @Override // sync.SourceListener.Sink
    public Object execute() {
        WorkInitializer batchExecutor = (WorkInitializer) this.target;
        // Hands every TransportContext that the store loads to the processor with the int 1; an
        // empty store processes nothing, and the method always returns null.
        for (TransportContext item : batchExecutor.store.loadAll()) {
            batchExecutor.processor.process(item, 1);
        }
        return null;
    }

    @Override // k0.i_2
    public double map(double d) {
        ClampedMapping clampedMapping = (ClampedMapping) this.target;
        // Clamps the input into [min, max] before decoding, whereas ListenerWrapper.map encodes
        // first and then clamps; for example, with min 0 and max 1, an input of 1.5 is decoded as
        // 1.
        return clampedMapping.decodeFunction.map(RangeUtils.coerceIn(d, clampedMapping.min, clampedMapping.max));
    }

    @Override // net.pubnative.lite.sdk.vpaid.CloseButtonListener
    public void onCloseButtonVisible() {
        VastRewardedActivity.c((VastRewardedActivity) this.target);
    }

    @Override // net.pubnative.lite.sdk.provider.TopicProvider.Callback
    public void onResult(List list) {
        TopicManager.a((TopicManager) this.target, list);
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        // The argument must be a String, and it is forwarded with the stored checker to
        // AppConfigChecker.a.
        return AppConfigChecker.a((AppConfigChecker) this.target, (String) obj);
    }

    @Override // com.smaato.sdk.core.network.Request.Body
    public void writeTo(OutputStream outputStream) {
        // Here target must be a byte array; it and the stream go to LoggingInterceptor.a.
        LoggingInterceptor.a((byte[]) this.target, outputStream);
    }
}
