/*
 * Loads one Google rewarded ad per call by suspending the caller until RewardedLoadCallback
 * resumes it with a RewardedAdWrapper or throws an AdLoadFailException.
 */
package app.rewarded

import ad.provider.ActionInfo
import ad.provider.AdLoader
import adplatform.impl.AdPlatformImpl
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdLoader(
    adPlatformImpl: AdPlatformImpl,
    val adType: ActionInfo
) : AdLoader<RewardedAdWrapper>(adPlatformImpl, adType) {

    override suspend fun loadAd(context: Context, adUnitId: String): RewardedAdWrapper =
        suspendCancellableCoroutine { continuation ->
            val adRequest = AdRequest.Builder().build()

            // The SDK reports its result asynchronously. The callback receives this loader so it
            // can build the wrapper with the same adType and platform.
            RewardedAd.load(
                context, adUnitId, adRequest,
                RewardedLoadCallback(continuation, adUnitId, this)
            )
        }
}
