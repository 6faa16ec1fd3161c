/*
 * Reports how the startup interstitial ad ended and decides the next startup step. On true, it
 * logs dev_startup_ad_success; a first launch then starts OpenInterstitialAdDelay in the
 * activity's lifecycle scope, while later launches call finishProgress. On false, it logs
 * dev_startup_ad_timeout and always calls finishProgress. Both events share one set of six
 * parameters, timed from the value given at construction.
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

public final class InterstitialStartupAdTracker implements Function1 {
    public final StartupActivity $this_setupInterstitialAd;
    /**
     * Compared against SystemClock.elapsedRealtime in invoke, so it must come from the same clock;
     * 2000 here and 2750 at invoke yields time 750.
     */
    public final long $timeStart;

    public InterstitialStartupAdTracker(long timeStart, StartupActivity startupActivity) {
        this.$timeStart = timeStart;
        this.$this_setupInterstitialAd = startupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            AdFormat adPlatform = AdvertHelper.getAdPlatform();
            // The unit id comes from getBannerAdUnitId; a missing ad platform is sent as null, and
            // the two flags are sent as strings.
            Pair[] pairArr = {new Pair("ad_platform", adPlatform != null ? adPlatform.name() : null), new Pair("ad_type", "Interstitial"), new Pair("unit_id", AdvertHelper.getBannerAdUnitId()), new Pair("time", Long.valueOf(SystemClock.elapsedRealtime() - this.$timeStart)), new Pair("first_launch", String.valueOf(StartupTracker.isFirstStartup())), new Pair("startup_delay_show", String.valueOf(AdvertHelper.isDelayShowAd()))};
            EventTracker.logEvent("dev_startup_ad_success", BundleKt.bundleOf(pairArr));
            if (StartupTracker.isFirstStartup()) {
                StartupActivity startupActivity = this.$this_setupInterstitialAd;
                // The new coroutine's Job replaces whatever startupActivity.job held; it is tied
                // to the activity's lifecycle scope and ends with it.
                startupActivity.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(startupActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenInterstitialAdDelay(this.$this_setupInterstitialAd, null));
            } else {
                this.$this_setupInterstitialAd.finishProgress();
            }
        } else {
            AdFormat adPlatform2 = AdvertHelper.getAdPlatform();
            Pair[] pairArr2 = {new Pair("ad_platform", adPlatform2 != null ? adPlatform2.name() : null), new Pair("ad_type", "Interstitial"), new Pair("unit_id", AdvertHelper.getBannerAdUnitId()), new Pair("time", Long.valueOf(SystemClock.elapsedRealtime() - this.$timeStart)), new Pair("first_launch", String.valueOf(StartupTracker.isFirstStartup())), new Pair("startup_delay_show", String.valueOf(AdvertHelper.isDelayShowAd()))};
            EventTracker.logEvent("dev_startup_ad_timeout", BundleKt.bundleOf(pairArr2));
            // A timeout ends the startup progress whether or not this is the first launch.
            this.$this_setupInterstitialAd.finishProgress();
        }
        return Unit.INSTANCE;
    }
}
