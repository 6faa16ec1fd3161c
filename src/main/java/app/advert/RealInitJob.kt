/*
 * Runs the one-time ad SDK startup. It checks the guards, sets AdSdk options, installs an Admob
 * platform when "ad_platform" selects it, loads the family ad configs and initialises the SDK. For
 * cache variants A and B it then preloads the ad cache. An exception inside the block is caught
 * and logged wrapped as "AdInitError" rather than thrown to the caller.
 */
package app.advert

import android.app.Application
import app.adsdk.AdSdk
import app.core.EventTracker
import app.downloads.ConnectionState
import app.util.RemoteConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import ad.provider.AdConfig
import adconfig.AdConfigs
import app.ads.init.AdmobInitComponent
import app.parse.MiscThunk
import app.parse.StartupThunk
import app.actions.ServiceValueSupplier
import ads2.AdCacheManager

class RealInitJob(val context: Application) {

    suspend fun invokeSuspend() {
        // The job returns at once while ConnectionState.active is set. initStarted is set before
        // any work, so a later call returns early even if this attempt failed.
        if (ConnectionState.active) {
            return
        }
        if (AdManager.initStarted) {
            return
        }
        AdManager.initStarted = true
        PAGSdk.closeMultiWebViewFileLock()

        AdSdk.activityFilter = "selnevia.instagram.video"
        AdSdk.delayMillis = 500L

        val result = runCatching {
            val platformKey = "ad_platform"
            val platformValue = AdManager.platform.value

            EventTracker.logEvent(
                "dev_ad_sdk_init_start",
                androidx.core.os.bundleOf(Pair(platformKey, platformValue))
            )

            // The platform that "ad_platform" names, with the app's ad units (MiscThunk kind 5).
            if (platformValue == "Admob" && AdSdk.platform == null) {
                // The platform is installed only when none is set, so a platform assigned earlier
                // is kept.
                @Suppress("UNCHECKED_CAST")
                val adUnits = lazy(MiscThunk(5)) as Lazy<Map<String, AdConfig>>
                AdSdk.platform = AdmobInitComponent(AdConfigs(adUnits), AdManager.services.value as AdServices)
            }
            // The back-app and startup family ads (app_back_family_ad_config, app_open_family_ad_config), before the
            // platform's start can show one.
            AdCacheManager.loadConfigs(StartupThunk(11), ServiceValueSupplier(11))
            AdSdk.init(context, AdInitCallback(0))

            // This reads the same lazy value as platformValue above, so both checks agree.
            if (AdManager.platform.value == "Admob") {
                val remoteValue = RemoteConfig.adCacheVariant.value
                if (remoteValue == "A" || remoteValue == "B") {
                    val cacheLazy =
                        (AdManager.services.value as AdServices).cacheLazy
                    val cache = (cacheLazy.value as AdsCache).cache
                    // Preload failures are swallowed here, so they never reach the AdInitError
                    // logging below.
                    runCatching {
                        cache.loadConfigs()
                    }
                }
            }
        }

        val err = result.exceptionOrNull()
        if (err != null) {
            // The wrapper gives every init failure one fixed message and keeps the real error as
            // its cause.
            val exception = Throwable("AdInitError", err)
            EventTracker.logException(exception)
        }
    }
}
