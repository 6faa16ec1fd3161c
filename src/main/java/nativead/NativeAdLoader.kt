/*
 * Turns Admob's callback-based native ad request into one suspending call: the native-ad callback
 * resumes the coroutine with a wrapper, the listener's failure callback resumes it with an
 * exception, and the first callback that finds the coroutine still active decides the result.
 */
package nativead

import ad.provider.ActionInfo
import ad.provider.AdLoader
import adplatform.impl.AdPlatformImpl
import admobext.toAdErrorInfo
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.synerix.android.basead3.exception.AdLoadFailException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.ads.AdLoader as NativeRequestLoader

/**
 * Loads one Admob native ad per call; a failure surfaces as [AdLoadFailException] with the unit id.
 */
class NativeAdLoader(adPlatformImpl: AdPlatformImpl, val adType: ActionInfo) : AdLoader<NativeAdWrapper>(adPlatformImpl, adType) {

    /**
     * Each call builds a new Admob loader and request, so calls share nothing; cancelling the
     * caller only makes late callbacks be ignored.
     */
    override suspend fun loadAd(context: Context, unitId: String): NativeAdWrapper =
        suspendCancellableCoroutine { cont ->
            NativeRequestLoader.Builder(context, unitId)
                .forNativeAd { ad ->
                    // A result arriving after cancellation is dropped; the ad is released.
                    if (cont.isActive) cont.resume(NativeAdWrapper(unitId, adPlatformImpl, ad)) else ad.destroy()
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // The isActive check stops a failure that comes after cancellation from
                        // resuming the continuation.
                        if (cont.isActive) cont.resumeWithException(AdLoadFailException(loadAdError.toAdErrorInfo(), unitId))
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
}
