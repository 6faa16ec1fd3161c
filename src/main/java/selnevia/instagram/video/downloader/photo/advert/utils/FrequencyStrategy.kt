package selnevia.instagram.video.downloader.photo.advert.utils

import androidx.annotation.Keep

object FrequencyStrategy {
    /** When each placement last showed an interstitial (elapsed realtime, ms). */
    val interstitialStrategy = lazy {
        HashMap<String, Long>()
    }
    /** Per placement: how many times the ad was checked, and the check count at its last show. */
    val openAdStrategy = lazy {
        HashMap<String, Pair<Int, Int>>()
    }

    /**
     * Every key defaults to a 30-second interval and a coolingTimes of -1.
     */
    val defaultCoolingConfig: Map<String, AdCoolingBean> = mapOf(
        "InterstitialDownload" to AdCoolingBean(30L, -1), // 插屏广告
        "InterstitialBack" to AdCoolingBean(30L, -1), // 插屏回退
        "OpenAd" to AdCoolingBean(30L, -1), // 开屏广告
    )

    /**
     * Kept from shrinking so the class and fields keep their names. Both fields may be null.
     */
    @Keep
    data class AdCoolingBean(
        val coolingSeconds: Long?, // 曝光间隔
        val coolingTimes: Int?, // 曝光次数
    )
}

/** Reads [key] from the map the lazy holds, creating the map first. */
operator fun <K, V> Lazy<MutableMap<K, V>>.get(key: K): V? = value[key]

/** Writes [key] into the map the lazy holds, creating the map first. */
operator fun <K, V> Lazy<MutableMap<K, V>>.set(key: K, newValue: V) {
    value[key] = newValue
}
