/*
 * Runs the launch screen: it starts a splash ad step, fills the icon and subtitle from a page
 * config, and logs installed-app lists and install and active-day counts. Then it takes one route.
 * If ConnectionState.active is false and the app-open daily limit allows, it animates a progress
 * bar over the ad timeout and waits for an app-open, native or interstitial unit chosen by enum
 * ordinal. If that limit does not allow it, it shows the first cached family ad when that ad's own
 * limit allows. Otherwise it schedules the next page after timeoutMillis. Every navigation this
 * file starts goes through startMainWithDelay, which cancels job and launches delayToNextPage in
 * lifecycleScope.
 */
package selnevia.instagram.video.downloader.photo.ui.startup

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.account.AccountManager
import app.advert.AdManager
import app.binding.ActivityStartupBinding
import app.core.EventTracker
import app.core.ViewUtils2
import app.downloads.ConnectionState
import app.parse.ParseAppFilter
import app.startup2.AppLaunchInitializer
import app.startup3.AnimationEndListener
import app.startup3.AppOpenStartupAdTracker
import app.startup3.InterstitialStartupAdTracker
import app.startup3.NativeStartupAdTracker
import app.startup3.AdSplashStep
import app.startup3.delayToNextPage
import app.startup3.startupAdTimeout
import app.util.CommonPrefsHelper
import app.util.StartupTracker
import ads2.AdCacheManager
import app.ads6.FamilyAdInfo
import app.immersive.BaseImmersiveActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import language.LanguageRepository
import android.text.TextUtils as TextUtil
import view.ViewAnimUtil
import kotlin.collections.firstOrNull

class StartupActivity : BaseImmersiveActivity() {

    private val splashPreloader by lazy {
        AdSplashStep(this)
    }
    private lateinit var binding: ActivityStartupBinding
    /**
     * Only set on the app-open ad path and null on every other path, so finishProgress's cancel
     * does nothing there.
     */
    private var progressAnimator: ObjectAnimator? = null
    @JvmField
    var job: Job? = null

    /**
     * Nullable. When it is null, the icon and subtitle are left as inflated, and each is also
     * skipped when its value is empty.
     */
    private val pageConfig: PageConfig? by lazy {
        PageConfig.getConfig("ad_screen_startup_page")
    }

    /**
     * Delay used by each route that leaves without showing an ad. It is read once, on first use.
     */
    private val timeoutMillis by lazy {
        StartupTimeConfig.getTimeout()
    }
    companion object {
        const val DEFAULT_DELAY = 0

        /**
         * Any active job is cancelled first so it cannot run alongside the navigation started
         * here. The getCachedAd result for the reward unit is discarded. delayToNextPage runs in
         * the activity's lifecycleScope, so it is cancelled if the activity is destroyed before
         * the delay ends.
         */
        fun startMainWithDelay(
            activity: StartupActivity,
            delayMillis: Long = 0L,
            checkFullTimeout: Boolean = false
        ) {
            if (activity.job?.isActive == true) {
                activity.job?.cancel()
            }
            AdvertHelper.getCachedAd(
                AdvertHelper.getRewardAdUnitId(),
                ""
            )

            activity.lifecycleScope.launch {
                delayToNextPage(delayMillis, activity, checkFullTimeout)
            }
        }
    }

    /** Moves on to the next page after delayMillis; showDelayedAd asks it to show the startup ad late. */
    fun startMainWithDelay(delayMillis: Long = 0L, showDelayedAd: Boolean = false) =
        startMainWithDelay(this, delayMillis, showDelayedAd)

    /**
     * The superclass receives the context returned by LanguageRepository's wrap instead of
     * newBase, so this activity's resources are resolved through that wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageRepository.instance.wrap(
                newBase
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // First access creates the lazy AdSplashStep with this activity, so start runs before the
        // superclass onCreate. awaitAd follows it with a callback that does nothing.
        splashPreloader.start()
        super.onCreate(savedInstanceState)
        splashPreloader.awaitAd {}
        EventTracker.logEvent(
            "go_view_splash", null
        )
        AppLaunchInitializer.initOnLaunch()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_startup)

        pageConfig?.icon?.takeIf { it.isNotEmpty() }?.let { iconUrl ->
            Glide.with(this).load(iconUrl).centerCrop()
                .into(binding.ivIcon)
        }

        pageConfig?.subTitle?.takeIf { it.isNotEmpty() }?.let { subtitle ->
            binding.tvSubTitle.text = subtitle
        }

        // Each of the three events sends its list of package entries as one comma-joined string
        // under "data".
        EventTracker.logEvent(
            "family_apps_installed", bundleOf(
                "data" to
                        TextUtil.join(
                            ",",
                            ParseAppFilter.filterInstalledApps(
                                ParseAppFilter.getAppPackages().value
                            )
                        )
            )
        )
        EventTracker.logEvent(
            "compete_apps_installed", bundleOf(
                "data" to
                        TextUtil.join(
                            ",",
                            ParseAppFilter.getInstalledApps()
                        )
            )
        )
        EventTracker.logEvent(
            "all_apps_installed", bundleOf(
                "data" to
                        TextUtil.join(
                            ",",
                            ParseAppFilter.filterInstalledApps(
                                ParseAppFilter.getAliasMap().value
                            )
                        )
            )
        )

        // Integer division counts whole elapsed 24-hour periods, not calendar days. Thirty-six
        // hours after the first startup, 129,600,000 / 86,400,000 = 1, plus 1 gives 2. The same
        // hour gives 1.
        val installDays = (System.currentTimeMillis() - StartupTracker.getFirstStartupTime()) / 86_400_000L + 1
        EventTracker.setCustomAttribute("user_install_days", installDays.toString())
        EventTracker.logEvent("user_install_days", bundleOf("data" to installDays.toString()))
        // Stored as "<date>|<count>"
        val (savedDate, savedCount) = CommonPrefsHelper.getCommonString("user_active_days_info")
            .split("|")
            .takeIf { it.size == 2 }
            ?.let { it[0] to it[1].toInt() }
            ?: (ViewUtils2.getTodayDate() to 0)

        // The stored value is split on "|". Any shape other than exactly two parts falls back to
        // today with count 0, and a non-numeric count makes toInt throw. The count rises once per
        // new day: saved "D|3" on a later day writes today|4 and yields 4, the same day yields 3,
        // and a first launch yields 1.
        val newCount = if (savedDate != ViewUtils2.getTodayDate() || savedCount == 0) {
            val count = savedCount + 1
            CommonPrefsHelper.putCommonString("user_active_days_info", "${ViewUtils2.getTodayDate()}|$count")
            count
        } else savedCount

        EventTracker.setCustomAttribute("user_active_days", newCount.toString())
        EventTracker.logEvent("user_active_days", bundleOf("data" to newCount.toString()))
        // The ad flow runs only when ConnectionState.active is false. Otherwise the page moves on
        // after timeoutMillis with no ad.
        if (!ConnectionState.active) {
            EventTracker.logEvent(
                "dev_startup_ad_check", bundleOf(
                    "ad_platform" to
                            AdvertHelper.getAdPlatform()?.name
                )
            )
            // A passing check is recorded at once with recordShowTimestamp, before any ad has
            // loaded.
            if (AdvertHelper.checkDailyLimit(
                    AdManager.getAdShowIntercept().appOpenConfig,
                    "open_interstitial_ad_record",
                    "OpenInterstitial"
                )
            ) {
                AdvertHelper.recordShowTimestamp("open_interstitial_ad_record", "OpenInterstitial")
                binding.progressBar.setVisibility(View.VISIBLE)
                // The ad wait and the bar share this duration. timeoutSeconds 8 gives 8000 ms, and
                // a missing config or timeoutSeconds gives 10 s.
                val duration = AdManager.getAdShowIntercept().appOpenConfig?.timeoutSeconds
                    ?.let { it.toInt() * 1000L } ?: 10_000L
                // Animates progress from its current value up to max. AnimationEndListener is
                // built with this activity.
                progressAnimator = ObjectAnimator.ofInt(
                    binding.progressBar,
                    "progress",
                    binding.progressBar.max
                ).apply {
                    setDuration(duration)
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(
                        AnimationEndListener(this@StartupActivity)
                    )
                    start()
                }
                // Taken after the bar starts and handed to whichever tracker is chosen.
                val startTime = SystemClock.elapsedRealtime()
                // 1: app-open ad, 4: native ad, anything else: interstitial
                when (AdvertHelper.getFullScreenAdType().ordinal) {
                    // The branches depend on ordinal, so reordering the constants of the type
                    // returned by getFullScreenAdType changes which ad is requested.
                    1 -> {
                        EventTracker.logEvent(
                            "dev_startup_ad_load",
                            bundleOf(
                                "ad_platform" to AdvertHelper.getAdPlatform()?.name,
                                "ad_type" to "AppOpen",
                                "unit_id" to AdvertHelper.getSplashAdUnitId(),
                                "first_launch" to StartupTracker.isFirstStartup().toString(),
                                "startup_delay_show" to AdvertHelper.isDelayShowAd().toString()
                            )
                        )
                        AdvertHelper.waitForAdLoad(
                            AdvertHelper.getSplashAdUnitId(),
                            "OpenInterstitialAd",
                            duration,
                            lifecycleScope,
                            AppOpenStartupAdTracker(startTime, this)
                        )
                    }

                    // This path loads the exit unit id rather than the splash one. All three paths
                    // pass the same "OpenInterstitialAd" label and duration.
                    4 -> {
                        EventTracker.logEvent(
                            "dev_startup_ad_load",
                            bundleOf(
                                "ad_platform" to AdvertHelper.getAdPlatform()?.name,
                                "ad_type" to "Native",
                                "unit_id" to AdvertHelper.getExitAdUnitId(),
                                "first_launch" to StartupTracker.isFirstStartup().toString(),
                                "startup_delay_show" to AdvertHelper.isDelayShowAd().toString()
                            )
                        )
                        AdvertHelper.waitForAdLoad(
                            AdvertHelper.getExitAdUnitId(),
                            "OpenInterstitialAd",
                            duration,
                            lifecycleScope,
                            NativeStartupAdTracker(startTime, this)
                        )
                    }

                    else -> {
                        // As it stands, the interstitial path loads from the banner unit id.
                        EventTracker.logEvent(
                            "dev_startup_ad_load",
                            bundleOf(
                                "ad_platform" to AdvertHelper.getAdPlatform()?.name,
                                "ad_type" to "Interstitial",
                                "unit_id" to AdvertHelper.getBannerAdUnitId(),
                                "first_launch" to StartupTracker.isFirstStartup().toString(),
                                "startup_delay_show" to AdvertHelper.isDelayShowAd().toString()
                            )
                        )
                        AdvertHelper.waitForAdLoad(
                            AdvertHelper.getBannerAdUnitId(),
                            "OpenInterstitialAd",
                            duration,
                            lifecycleScope,
                            InterstitialStartupAdTracker(startTime, this)
                        )
                    }
                }
                // Started in every branch, alongside the load wait, and handed this activity. This
                // route schedules no startMainWithDelay of its own.
                lifecycleScope.launch { startupAdTimeout(this@StartupActivity) }
            } else {
                // Reached when the app-open limit check fails. The family limit is checked only
                // when a first ad exists. A missing cache entry, no ad or a failed limit each lead
                // to startMainWithDelay with timeoutMillis.
                AdCacheManager.getCachedAd("ad_screen_startup_page")?.let {
                    it.nextAdInfos().let { ads -> ads.firstOrNull() }?.takeIf {
                        AdvertHelper.checkDailyLimit(
                            AdManager.getAdShowIntercept().interstitialConfig,
                            "open_family_ad_record",
                            "OpenFamilyAd"
                        )
                    }?.let { ad: FamilyAdInfo ->
                        AdvertHelper.recordShowTimestamp("open_family_ad_record", "OpenFamilyAd")
                        binding.familyAdView.setVisibility(View.VISIBLE)
                        ViewAnimUtil.addStatusBarOffset(
                            binding.familyAdView,
                            ImmersionBar.getStatusBarHeight(this)
                        )
                        // A shown family ad leaves with no delay once showAd invokes this
                        // callback.
                        binding.familyAdView.showAd(
                            ad,
                            "ad_screen_startup_page",
                            "StartUp"
                        ) {
                            startMainWithDelay(this)
                        }
                    } ?: startMainWithDelay(this, timeoutMillis, false)
                } ?: startMainWithDelay(this, timeoutMillis, false)
            }
        } else {
            startMainWithDelay(this, timeoutMillis, false)
        }
        // The sync runs in a new IO scope rather than lifecycleScope, so leaving this screen does
        // not cancel it.
        val accountClient = AccountManager.getAccount()
        CoroutineScope(Dispatchers.IO).launch {
            accountClient.syncLoginStatus {}
        }
    }

    /**
     * Because super is skipped, saved view state is not restored into the hierarchy.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    /**
     * Nothing is written to outState and the superclass save is skipped, so no view or fragment
     * state survives recreation. The lint suppression covers the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Call only after onCreate has set binding. Calling cancel on a running animator also delivers
     * onAnimationEnd to its listeners, including AnimationEndListener. Cancelling first stops the
     * animator from overwriting the max value set next.
     */
    fun finishProgress() {
        progressAnimator?.cancel()
        binding.progressBar.progress = binding.progressBar.max
    }
}
