/*
 * Connects the Google SDK load callback to a suspended coroutine. A failure throws an
 * AdLoadFailException carrying the error info and the ad unit id, and a success resumes with a new
 * RewardedAdWrapper.
 */
package app.rewarded

import app.compat.measurement.ShareTextHelper
import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class RewardedLoadCallback(
    private val continuation: CancellableContinuation<RewardedAdWrapper>,
        private val adUnitId: String,
    private val loader: RewardedAdLoader
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Errors thrown while resuming are ignored
        runCatching {
            continuation.resumeWithException(AdLoadFailException(ShareTextHelper.toAdErrorInfo(loadAdError), adUnitId))
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // Resuming a continuation twice throws IllegalStateException, which runCatching absorbs. A
        // cancelled continuation ignores the resume, so the wrapper is dropped.
        runCatching {
            val wrapper = RewardedAdWrapper(
                loader.adType, adUnitId, loader.adPlatform, ad
            )
            continuation.resume(wrapper)
        }
    }
}
