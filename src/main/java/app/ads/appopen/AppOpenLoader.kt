/*
 * Loads an AdMob app-open ad in portrait orientation and returns it as an AppOpenAdWrapper from a
 * suspend call, turning the SDK's load callback into a cancellable coroutine. On success the
 * coroutine resumes with a wrapper stamped with the current time and a fixed expiry. On failure it
 * resumes with an AdLoadFailException built from the SDK error and the unit ID.
 */
package app.ads.appopen

import ad.provider.ActionInfo
import ad.provider.AdLoader
import adplatform.impl.AdPlatformImpl
import android.content.Context
import admobext.toAdErrorInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AppOpenLoader(
    adPlatformImpl: AdPlatformImpl,
    val adType: ActionInfo,
) : AdLoader<AppOpenAdWrapper>(adPlatformImpl, adType) {

    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms; the wrapper compares the time elapsed since load against
     * this value.
     */
    val expiryMillis = 4L * 60 * 60 * 1000L // 4小时后过期

    override suspend fun loadAd(context: Context, adId: String): AppOpenAdWrapper =
        suspendCancellableCoroutine { cont ->
            val request = AdRequest.Builder().build()
            AppOpenAd.load(context, adId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                    // 加载成功回调
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Any exception thrown while resuming is discarded, so the SDK callback
                        // never throws back into the SDK; the failure callback below does the
                        // same.
                        runCatching {
                            cont.resume(
                                AppOpenAdWrapper(
                                    adType = adType,
                                    adUnitId = adId,
                                    platformImpl = adPlatformImpl,
                                    appOpenAd = ad,
                                    loadTimeMillis = System.currentTimeMillis(),
                                    expiryMillis = expiryMillis
                                )
                            )
                        }
                    }
                    // 加载失败回调
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        runCatching {
                            cont.resumeWithException(
                                AdLoadFailException(loadAdError.toAdErrorInfo(), adId)
                            )
                        }
                    }
                })
            cont.invokeOnCancellation {

            }
        }
}
