package ads2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads6.FamilyAd
import app.ads6.FamilyAdInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告缓存和事件通知管理器
 */
object AdCacheManager {

    // 广告事件回调
    var onAdEventCallback: ((Context?, FamilyAdInfo?) -> Unit)? = null

    // 广告缓存
    val adCache = ConcurrentHashMap<String, FamilyAd>()

    var enabled: Boolean = true  // 是否启用

    // 事件状态LiveData
    val isLoadingLiveData = MutableLiveData(false)
    @JvmField
    val isShowingLiveData = MutableLiveData(false)

    /**
     * 获取缓存的广告
     * @param placement 广告位名称
     * @return 缓存的广告，如果没有则返回null
     */
    fun getCachedAd(placement: String): FamilyAd? {
        // An ad whose adInfoList is empty counts as absent, but it is left in the cache.
        val ad = adCache[placement]
        // 检查广告是否是可用的，确保adInfoList不为空
        return if (ad != null && ad.adInfoList.isNotEmpty()) {
            ad
        } else {
            null
        }
    }

    /**
     * 通知广告事件回调
     * @param adInfo 广告信息
     */
    fun notifyAdCallback(context: Context, adInfo: FamilyAdInfo?) {
        // A null adInfo never reaches the callback. If no callback is set, nothing happens.
        if (adInfo != null) {
            onAdEventCallback?.invoke(context, adInfo)
        }
    }
}
