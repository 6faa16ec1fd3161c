/*
 * Plugs the HyBid SDK into Google Mobile Ads mediation as a custom adapter. Each entry point reads
 * the JSON string under the "parameter" server key into CustomConfig with Gson, and a parse error
 * counts as an absent config. initialize takes the app token from the first configuration only. It
 * turns test mode off, limits logging to warnings, and starts HyBid with a VerveInitListener that
 * wraps the completion callback. Banner and interstitial loads create a listener holding the load
 * callback, store the new HyBid view or ad on it and then start loading. A null ad unit id fails
 * the callback at once.
 */
package selnevia.instagram.video.downloader.photo.advert.custom.admob.vervegroup

import android.content.Context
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
import verveads.VerveInitListener as ListenerWrapper
import selnevia.instagram.video.downloader.photo.app.App
import verveads.VerveBannerListener
import verveads.VerveInterstitialListener
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd
import net.pubnative.lite.sdk.models.AdSize
import net.pubnative.lite.sdk.utils.Logger
import net.pubnative.lite.sdk.views.HyBidBannerAdView

internal class CustomAdAdapter : Adapter() {

    companion object {
        private const val PARAMETER = "parameter"
        /**
         * Error domain passed with each AdError this adapter creates.
         */
        const val VERVE_GROUP = "verve group"
    }

    /**
     * Any text up to the first underscore is dropped, and the whole string is kept when there is
     * no underscore. For example, "x_2.1.0" becomes "2.1.0" and then VersionInfo(2, 1, 0). Too few
     * parts or a non-numeric part returns the fixed fallback version.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        return runCatching {
            val sdkVersion = HyBid.getSDKVersionInfo()
            val version = sdkVersion.substringAfter("_", sdkVersion).split(".")
            VersionInfo(version[0].toInt(), version[1].toInt(), version[2].toInt())
        }.getOrDefault(VersionInfo(3, 2, 1))
    }

    /**
     * Reports the same version as getSDKVersionInfo().
     */
    override fun getVersionInfo(): VersionInfo {
        return sdkVersionInfo
    }

    override fun initialize(context: Context, completeCallback: InitializationCompleteCallback, configurationList: MutableList<MediationConfiguration>) {
        // Only an empty list is rejected. When several configurations arrive, only the first one
        // is read.
        if (configurationList.isEmpty()) {
            completeCallback.onInitializationFailed("No mediation configuration.")
            return
        }
        val parameter = configurationList[0].serverParameters.getString(PARAMETER)
        val config = runCatching {
            GsonUtils.fromJson(parameter, CustomConfig::class.java) as CustomConfig?
        }.getOrNull()
        // A failed read, a null config or a null token all become empty here and report a
        // failed initialization.
        val token = config?.appToken.orEmpty()
        if (token.isNotEmpty()) {
            // Initialization also needs the App instance. Without it, initialization is reported as failed.
            val app = App.instance ?: return completeCallback.onInitializationFailed("App instance unavailable.")
            // Test mode and log level are applied before HyBid.initialize is called.
            HyBid.setTestMode(false)
            HyBid.setLogLevel(Logger.Level.warning)
            // The wrapper receives completeCallback, so VerveInitListener is responsible for
            // reporting success or failure to it.
            HyBid.initialize(token, app, ListenerWrapper(completeCallback))
        } else {
            completeCallback.onInitializationFailed("Missing app token.")
        }
    }

    override fun loadBannerAd(configuration: MediationBannerAdConfiguration, adLoadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
        // The listener holds adLoadCallback. It is created before parsing, and the banner view is
        // attached to it before loading starts.
        val listener = VerveBannerListener(configuration, adLoadCallback)
        val parameter = configuration.serverParameters.getString(PARAMETER)
        val config = runCatching {
            GsonUtils.fromJson(parameter, CustomConfig::class.java) as CustomConfig?
        }.getOrNull()
        val adId = config?.adUnitId
        if (adId != null) {
            val requestedSize = configuration.adSize
            // A 300x250 request gives a ratio of about 0.83, and a 320x50 request gives about
            // 0.16. A zero width yields Infinity or NaN instead of an exception. NaN fails the >
            // 0.5 test and so picks the small banner.
            val ratio = runCatching {
                requestedSize.height.toFloat() / requestedSize.width
            }.getOrDefault(0.8333333f)
            // Tall slots get a medium rectangle, flat ones a standard banner.
            val adSize = if (ratio > 0.5f) AdSize.SIZE_300x250 else AdSize.SIZE_320x50
            val bannerView = HyBidBannerAdView(configuration.context)
            // The size is set on the view before load, so the request uses the size chosen above.
            bannerView.setAdSize(adSize)
            listener.bannerView = bannerView
            bannerView.load(adId, listener)
        } else {
            adLoadCallback.onFailure(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id.", VERVE_GROUP))
        }
    }

    override fun loadInterstitialAd(configuration: MediationInterstitialAdConfiguration, adLoadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) {
        val listener = VerveInterstitialListener(configuration, adLoadCallback)
        val parameter = configuration.serverParameters.getString(PARAMETER)
        val config = runCatching {
            GsonUtils.fromJson(parameter, CustomConfig::class.java) as CustomConfig?
        }.getOrNull()
        val adId = config?.adUnitId
        if (adId != null) {
            // The ad is stored on the listener before load() runs, so the listener already holds
            // it when load events arrive.
            val interstitialAd = HyBidInterstitialAd(configuration.context, adId, listener)
            listener.interstitialAd = interstitialAd
            interstitialAd.load()
        } else {
            // Only a null ad unit id reaches this branch, and it fails without creating an ad.
            adLoadCallback.onFailure(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id.", VERVE_GROUP))
        }
    }
}
