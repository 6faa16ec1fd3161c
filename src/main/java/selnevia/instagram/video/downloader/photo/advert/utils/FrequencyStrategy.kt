package selnevia.instagram.video.downloader.photo.advert.utils

import androidx.annotation.Keep

object FrequencyStrategy {
    private val interstitialStrategy by lazy {
        AdCoolingBean(
            coolingSeconds = 0,
            coolingTimes = 2,
        )
    }
    private val openAdStrategy by lazy {
        AdCoolingBean(
            coolingSeconds = 0,
            coolingTimes = 1,
        )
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
