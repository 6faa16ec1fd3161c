/*
 * Bridges the Mobile Ads SDK's interstitial load callback into a suspended coroutine.
 * AdmobInterstitialLoader creates one instance per load, the success callback resumes the waiting
 * caller with a wrapped AdmobInterstitialAd, and the failure callback resumes it with an
 * AdLoadFailException carrying the unit id.
 */
package admob

import admobext.toAdErrorInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdmobAdLoadCallback(
    val continuation: CancellableContinuation<AdmobInterstitialAd>,
    val unitId: String,
    val loader: AdmobInterstitialLoader,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // runCatching swallows the exception thrown when resuming a continuation that was already
        // resumed, so a late SDK callback cannot crash.
        runCatching {
            // Inside with(loader), adType and adPlatformImpl resolve against the loader that
            // started this load.
            with(loader) {
                continuation.resume(
                    AdmobInterstitialAd(
                        adType,
                        unitId,
                        adPlatformImpl,
                        interstitialAd
                    )
                )
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        runCatching {
            continuation.resumeWithException(AdLoadFailException(loadAdError.toAdErrorInfo(), unitId))
        }
    }
}
