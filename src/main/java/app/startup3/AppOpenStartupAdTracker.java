/*
 * Reports how the startup app-open ad ended and moves the startup screen on. A true argument logs
 * dev_startup_ad_success, then either launches OpenInterstitialAdRetrier on a first launch or
 * calls finishProgress otherwise. A false argument logs dev_startup_ad_timeout and calls
 * finishProgress. Both events carry the same six parameters.
 */
package app.startup3;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ads.AdFormat;

import android.os.SystemClock;

import app.core.EventTracker;
import app.core.EventTracker;
import app.util.StartupTracker;
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;
import kotlinx.coroutines.BuildersKt;
import androidx.core.os.BundleKt;

public final class AppOpenStartupAdTracker implements Function1 {
    public final StartupActivity $this_setupAppOpenAd;
    /**
     * Must come from SystemClock.elapsedRealtime, since invoke subtracts it from that clock; e.g.
     * 1000 here and 4500 at invoke gives time 3500.
     */
    public final long $timeStart;

    public AppOpenStartupAdTracker(long timeStart, StartupActivity startupActivity) {
        this.$timeStart = timeStart;
        this.$this_setupAppOpenAd = startupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            AdFormat adPlatform = AdvertHelper.getAdPlatform();
            // ad_platform is null when no platform is set; first_launch and startup_delay_show are
            // sent as "true" or "false", and time as a Long.
            Pair[] pairArr = {new Pair("ad_platform", adPlatform != null ? adPlatform.name() : null), new Pair("ad_type", "AppOpen"), new Pair("unit_id", AdvertHelper.getSplashAdUnitId()), new Pair("time", Long.valueOf(SystemClock.elapsedRealtime() - this.$timeStart)), new Pair("first_launch", String.valueOf(StartupTracker.isFirstStartup())), new Pair("startup_delay_show", String.valueOf(AdvertHelper.isDelayShowAd()))};
            EventTracker.logEvent("dev_startup_ad_success", BundleKt.bundleOf(pairArr));
            // Read again here, not reused from the bundle, so both read the current value.
            if (StartupTracker.isFirstStartup()) {
                StartupActivity startupActivity = this.$this_setupAppOpenAd;
                // The returned Job is stored in startupActivity.job; with no extra context and
                // DEFAULT start, it is scheduled at once in the lifecycle scope and cancelled when
                // that lifecycle is destroyed.
                startupActivity.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(startupActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenInterstitialAdRetrier(this.$this_setupAppOpenAd, null));
            } else {
                this.$this_setupAppOpenAd.finishProgress();
            }
        } else {
            AdFormat adPlatform2 = AdvertHelper.getAdPlatform();
            Pair[] pairArr2 = {new Pair("ad_platform", adPlatform2 != null ? adPlatform2.name() : null), new Pair("ad_type", "AppOpen"), new Pair("unit_id", AdvertHelper.getSplashAdUnitId()), new Pair("time", Long.valueOf(SystemClock.elapsedRealtime() - this.$timeStart)), new Pair("first_launch", String.valueOf(StartupTracker.isFirstStartup())), new Pair("startup_delay_show", String.valueOf(AdvertHelper.isDelayShowAd()))};
            EventTracker.logEvent("dev_startup_ad_timeout", BundleKt.bundleOf(pairArr2));
            this.$this_setupAppOpenAd.finishProgress();
        }
        return Unit.INSTANCE;
    }
}
