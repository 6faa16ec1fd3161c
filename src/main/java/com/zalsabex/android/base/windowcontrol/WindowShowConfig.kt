/*
 * Sets the display limits for one window type, and WindowShowStatus reads some of them. After each
 * show, intervalTimes becomes the block countdown. On init, clearIntervalInfoOnRestart decides
 * whether that countdown is cleared. startThreshold.currentDay decides whether the try count
 * survives restarts on the same day.
 */
package com.zalsabex.android.base.windowcontrol

import androidx.annotation.Keep

/**
 * 弹窗展示规则
 */
@Keep
data class WindowShowConfig(
    val enable: Boolean = true,
    // 默认不设置表示无限制
    val showDays: Int = 0,
    val dailyTimes: Int = 0,
    val lifecycleTimes: Int = 0,
    val intervalTimes: Int = 0,
    val intervalDuration: Int = 0,
    val intervalDays: Int = 0,
    val maxRangDays: Int = 0,
    // 区域限制，为null时不限制
    val showCountries: String? = null,
    val clearIntervalInfoOnRestart: Boolean = true,
    // 触发阈值，为null时不设阈值
    val startThreshold: StartThreshold? = null,
    // 启动的最小时间阈值
    val startTimeMinThreshold: Int = 0,
    // 当日有效时长
    val dailyValidDurationMin: Int = 0
) {
    /**
     * Built-in rules keyed by window type string, and linkedMapOf keeps insertion order. Fields
     * not passed keep their defaults, so post_notifications sets only intervalDays = 3.
     * subscription_after_download's StartThreshold(1, true) keeps its try count across an init on
     * the day of the last attempt.
     */
    companion object {
        @JvmField
        val Default: Map<String, WindowShowConfig> = linkedMapOf(
            Pair(
                "subscription_launch",
                WindowShowConfig(
                    showDays = 7,
                    dailyTimes = 2,
                    maxRangDays = 60,
                    clearIntervalInfoOnRestart = false
                )
            ),
            Pair(
                "subscription_after_download",
                WindowShowConfig(
                    showDays = 7,
                    dailyTimes = 1,
                    intervalDuration = 5,
                    maxRangDays = 60,
                    clearIntervalInfoOnRestart = true,
                    startThreshold = StartThreshold(1, true)
                )
            ),
            Pair(
                "post_notifications",
                WindowShowConfig(intervalDays = 3)
            ),
            Pair(
                "subscription_retain_user",
                WindowShowConfig(
                    showDays = 7,
                    dailyTimes = 5,
                    maxRangDays = 60
                )
            )
        )
    }
}
