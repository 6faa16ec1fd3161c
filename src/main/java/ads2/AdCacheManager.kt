package ads2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.ads6.FamilyAd
import app.ads6.FamilyAdInfo
import com.blankj.utilcode.util.GsonUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告缓存和事件通知管理器
 */
object AdCacheManager {

    // 广告事件回调: a tap on a family ad opens its link
    var onAdEventCallback: ((Context?, FamilyAdInfo?) -> Unit)? = { context, adInfo ->
        runCatching { context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adInfo?.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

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
     * Loads each family-ad config (a FamilyAd as JSON: interval, adPlacement, adInfoList) into [adCache] under its
     * adPlacement (Gson skips the initializers: curIndex starts at -1 here); an empty or malformed config, or one
     * without adInfoList, is skipped.
     */
    fun loadConfigs(vararg configs: () -> Any?) {
        for (config in configs) {
            runCatching { GsonUtils.fromJson(config() as String, FamilyAd::class.java) }.getOrNull()
                ?.takeIf { it.adPlacement != null && it.adInfoList != null }?.let { it.curIndex = -1; adCache[it.adPlacement] = it }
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
