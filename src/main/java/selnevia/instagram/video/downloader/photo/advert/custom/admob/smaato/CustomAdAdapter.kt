/*
 * Plugs a Smaato-backed network into Google Mobile Ads mediation as a custom adapter. Each entry
 * point reads the JSON string stored under the "parameter" server key and parses it into
 * CustomConfig with Gson. A parse error is treated the same as a missing value. initialize reads
 * only the first mediation configuration's publisher id, starts SmaatoSdk with it and forwards the
 * outcome through SmaatoInitListener. loadBannerAd and loadInterstitialAd use the ad unit id and
 * pass SDK events to a BannerAdAdapter or InterstitialAdAdapter built with the load callback. A
 * missing id is reported to the callback without calling the SDK.
 */
package selnevia.instagram.video.downloader.photo.advert.custom.admob.smaato

import android.content.Context
import ads.mediation.BannerAdAdapter
import ads.mediation.InterstitialAdAdapter
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.Config
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.core.log.LogLevel
import com.smaato.sdk.interstitial.Interstitial
import selnevia.instagram.video.downloader.photo.app.App

internal class CustomAdAdapter : Adapter() {

    companion object {
        /**
         * Server parameter key that holds the JSON config string for init and for both ad loads.
         */
        private const val PARAMETER = "parameter"
        /**
         * Error domain passed with each AdError this adapter creates.
         */
        const val SMAATO = "smaato"
    }

    /**
     * Bridges Smaato's init result to the mediation callback. A null failure message is passed on
     * as an empty string.
     */
    class SmaatoInitListener(private val callback: InitializationCompleteCallback) : SmaatoSdk.SmaatoSdkInitialisationListener {
        override fun onInitialisationSuccess() {
            callback.onInitializationSucceeded()
        }

        override fun onInitialisationFailure(error: String?) {
            callback.onInitializationFailed(error ?: "")
        }
    }

    /**
     * Parses the first three dot-separated parts of the Smaato version string as integers, so
     * "1.2.3" gives VersionInfo(1, 2, 3) and extra parts are ignored. Fewer than three parts, or a
     * non-numeric part, throws inside runCatching, and the fixed fallback version is returned
     * instead.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        return runCatching {
            val version = SmaatoSdk.getVersion().split(".")
            VersionInfo(version[0].toInt(), version[1].toInt(), version[2].toInt())
        }.getOrDefault(VersionInfo(22, 7, 1))
    }

    /**
     * sdkVersionInfo is Kotlin property syntax for getSDKVersionInfo(), so the adapter reports the
     * same version as the SDK.
     */
    override fun getVersionInfo(): VersionInfo {
        return sdkVersionInfo
    }

    override fun initialize(context: Context, completeCallback: InitializationCompleteCallback, configurationList: MutableList<MediationConfiguration>) {
        // Only an empty list is rejected. When several configurations arrive, only the first one
        // is read.
        if (configurationList.isEmpty()) {
            completeCallback.onInitializationFailed("No configuration")
            return
        }
        val parameter = configurationList[0].serverParameters.getString(PARAMETER)
        // runCatching with getOrNull turns malformed or absent JSON into a null config. The cast
        // to a nullable type accepts a null result from Gson, and the code then falls to the
        // missing publisher id branch.
        val config = runCatching {
            GsonUtils.fromJson(parameter, CustomConfig::class.java) as CustomConfig?
        }.getOrNull()
        val id = config?.publisherId
        if (!id.isNullOrEmpty()) {
            // Initialization needs both a non-empty publisher id and an App instance. Without
            // either, initialization is reported as failed.
            val app = App.instance ?: run {
                completeCallback.onInitializationFailed("No application instance")
                return
            }
            // SDK logging is disabled, with the log level set to WARNING.
            val options = Config.builder().enableLogging(false).setLogLevel(LogLevel.WARNING).build()
            SmaatoSdk.init(app, options, id, SmaatoInitListener(completeCallback))
        } else {
            completeCallback.onInitializationFailed("Missing publisher id")
        }
    }

    override fun loadBannerAd(configuration: MediationBannerAdConfiguration, adLoadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
        val adapter = BannerAdAdapter(configuration, adLoadCallback)
        val parameter = configuration.serverParameters.getString(PARAMETER)
        val config = runCatching {
            GsonUtils.fromJson(parameter, CustomConfig::class.java) as CustomConfig?
        }.getOrNull()
        val adId = config?.adUnitId
        if (adId != null) {
            // The view gets the adapter as its event listener and is stored on the adapter before
            // loadAd runs, so both are in place when load events arrive.
            val bannerView = BannerView(configuration.context)
            bannerView.setEventListener(adapter)
            adapter.bannerView = bannerView
            val requestedSize = configuration.adSize
            // The ratio is the requested height over width. A 300x250 slot gives about 0.83 and a
            // 320x50 slot gives about 0.16. Float division by a zero width gives Infinity or NaN
            // rather than throwing, so the default is used only if reading the size throws. That
            // default is above 0.5 and selects the medium rectangle.
            val ratio = runCatching {
                requestedSize.height.toFloat() / requestedSize.width
            }.getOrDefault(0.8333333f)
            // Tall slots get a medium rectangle, flat ones a leaderboard-style banner.
            val adSize = if (ratio > 0.5f) BannerAdSize.MEDIUM_RECTANGLE_300x250 else BannerAdSize.XX_LARGE_320x50
            adapter.bannerView?.loadAd(adId, adSize)
        } else {
            // The failure is reported as an invalid request, and the SDK is never called.
            adLoadCallback.onFailure(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id", SMAATO))
        }
    }

    override fun loadInterstitialAd(configuration: MediationInterstitialAdConfiguration, adLoadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) {
        val adapter = InterstitialAdAdapter(configuration, adLoadCallback)
        val parameter = configuration.serverParameters.getString(PARAMETER)
        val config = runCatching {
            GsonUtils.fromJson(parameter, CustomConfig::class.java) as CustomConfig?
        }.getOrNull()
        val adId = config?.adUnitId
        // The adapter, built with adLoadCallback, is the listener for the SDK's interstitial load.
        // Only a null ad unit id takes the failure branch.
        if (adId != null) Interstitial.loadAd(adId, adapter)
        else adLoadCallback.onFailure(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id", SMAATO))
    }
}
