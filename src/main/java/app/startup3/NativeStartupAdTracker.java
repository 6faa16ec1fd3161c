/*
 * Reports how the startup native ad ended and chooses the next screen step. A true argument logs
 * dev_startup_ad_success; then, on a first launch, ShowOpenInterstitialAd runs as a coroutine in
 * the activity's lifecycle scope, and otherwise finishProgress is called. A false argument logs
 * dev_startup_ad_timeout and calls finishProgress. Both events carry identical parameters,
 * measured from the construction-time timestamp.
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

public final class NativeStartupAdTracker implements Function1 {
    public final StartupActivity $this_setupNativeAd;
    /**
     * Subtracted from SystemClock.elapsedRealtime at invoke time, so it needs that same clock; 500
     * here and 1700 later gives time 1200.
     */
    public final long $timeStart;

    public NativeStartupAdTracker(long timeStart, StartupActivity startupActivity) {
        this.$timeStart = timeStart;
        this.$this_setupNativeAd = startupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            AdFormat adPlatform = AdvertHelper.getAdPlatform();
            // The unit id comes from getExitAdUnitId; ad_platform is null without a platform, and
            // the flags are turned into "true" or "false".
            Pair[] pairArr = {new Pair("ad_platform", adPlatform != null ? adPlatform.name() : null), new Pair("ad_type", "Native"), new Pair("unit_id", AdvertHelper.getExitAdUnitId()), new Pair("time", Long.valueOf(SystemClock.elapsedRealtime() - this.$timeStart)), new Pair("first_launch", String.valueOf(StartupTracker.isFirstStartup())), new Pair("startup_delay_show", String.valueOf(AdvertHelper.isDelayShowAd()))};
            EventTracker.logEvent("dev_startup_ad_success", BundleKt.bundleOf(pairArr));
            if (StartupTracker.isFirstStartup()) {
                StartupActivity startupActivity = this.$this_setupNativeAd;
                // The Job lands in startupActivity.job, and the coroutine is cancelled with the
                // activity's lifecycle.
                startupActivity.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(startupActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowOpenInterstitialAd(this.$this_setupNativeAd, null));
            } else {
                this.$this_setupNativeAd.finishProgress();
            }
        } else {
            AdFormat adPlatform2 = AdvertHelper.getAdPlatform();
            // The timeout bundle matches the success bundle field for field; only the event name
            // differs.
            Pair[] pairArr2 = {new Pair("ad_platform", adPlatform2 != null ? adPlatform2.name() : null), new Pair("ad_type", "Native"), new Pair("unit_id", AdvertHelper.getExitAdUnitId()), new Pair("time", Long.valueOf(SystemClock.elapsedRealtime() - this.$timeStart)), new Pair("first_launch", String.valueOf(StartupTracker.isFirstStartup())), new Pair("startup_delay_show", String.valueOf(AdvertHelper.isDelayShowAd()))};
            EventTracker.logEvent("dev_startup_ad_timeout", BundleKt.bundleOf(pairArr2));
            this.$this_setupNativeAd.finishProgress();
        }
        return Unit.INSTANCE;
    }
}
