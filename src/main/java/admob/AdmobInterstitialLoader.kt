/*
 * Loads an Admob interstitial for a unit id by suspending the caller until the SDK reports success
 * or failure.
 */
package admob

import adplatform.impl.AdPlatformImpl
import ad.provider.ActionInfo
import ad.provider.AdLoader
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

class AdmobInterstitialLoader(
    adPlatformImpl: AdPlatformImpl,
    val adType: ActionInfo,
) : AdLoader<AdmobInterstitialAd>(adPlatformImpl, adType) {

    /**
     * Each call sends a fresh default AdRequest and passes this loader, so the callback can read
     * adType and the platform when wrapping the ad.
     */
    override suspend fun loadAd(context: Context, unitId: String): AdmobInterstitialAd =
        suspendCancellableCoroutine { continuation ->
            InterstitialAd.load(
                context,
                unitId,
                AdRequest.Builder().build(),
                AdmobAdLoadCallback(continuation, unitId, this)
            )
        }

}
