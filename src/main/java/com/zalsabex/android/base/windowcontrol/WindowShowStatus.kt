/*
 * Tracks per-window show counters and timestamps against the config stored by init, which runs
 * first. onShow and onBlock both raise tryShowTimes, but only onShow advances the show counts and
 * rearms blockTime to intervalTimes. refreshTodayData clears daily fields once their timestamps
 * fall on an earlier day.
 */
package com.zalsabex.android.base.windowcontrol

import android.text.format.DateUtils

import androidx.annotation.Keep

@Keep
class WindowShowStatus(var windowType: String) {

    var currentLifecycleTime = 0

    var showDays = 0L

    // 当天展示次数
    var currentDayTime = 0
    /**
     * Attempts left to block: each onBlock decrements it, floored at 0.
     */
    var blockTime = 0

    var firstShowTime = 0L
    var lastShowTime = 0L
    var tryShowTimes = 0
    var lastTryShowTime = 0L
    var todayFirstShowTime = 0L
    var todayFirstTryShowTime = 0L

    /**
     * Null until init; while null, onShow sets blockTime to 0 and threshold checks are skipped.
     */
    private var windowShowConfig: WindowShowConfig? = null


    // 重置状态
    fun init(windowShowConfig: WindowShowConfig?) {
        this.windowShowConfig = windowShowConfig
        // 当天第一次展示不重置，其他时间进来都是重置
        val today = DateUtils.isToday(lastShowTime)
        if (!today) {
            currentDayTime = 0
        }
        currentLifecycleTime = 0
        if (windowShowConfig != null) {
            if (windowShowConfig.clearIntervalInfoOnRestart) {
                blockTime = 0
            }
        }
        // A current-day threshold with a try already made today returns early, keeping
        // tryShowTimes. For example, a try at 09:00 survives a restart at 15:00.
        windowShowConfig?.startThreshold?.run {
            if (currentDay && DateUtils.isToday(lastTryShowTime)) {
                return
            }
        }
        tryShowTimes = 0
    }

    fun neverShowed(): Boolean {
        return lastShowTime <= 0
    }

    fun onBlock() {
        tryShowTimes++
        val now = System.currentTimeMillis()
        // Set once per day and cleared only by refreshTodayData.
        if (todayFirstTryShowTime <= 0) {
            todayFirstTryShowTime = now
        }
        lastTryShowTime = now
        blockTime--
        blockTime = if (blockTime < 0) 0 else blockTime

    }

    // 更新相关状态属性
    fun onShow() {
        tryShowTimes++
        val now = System.currentTimeMillis()
        if (todayFirstTryShowTime <= 0) {
            todayFirstTryShowTime = now
        }
        if (todayFirstShowTime <= 0) {
            todayFirstShowTime = now
        }
        lastTryShowTime = now
        if (firstShowTime <= 0L) {
            firstShowTime = now
        }
        lastShowTime = now
        // showDays counts distinct days with a show: it grows only on the first show after
        // currentDayTime was reset for a new day.
        if (currentDayTime == 0) {
            showDays += 1L
        }
        currentDayTime++
        currentLifecycleTime++
        blockTime = windowShowConfig?.intervalTimes ?: 0
    }

    // 每日更新状态
    fun refreshTodayData() {
        // 当天第一次展示不重置，其他时间进来都是重置
        val today = DateUtils.isToday(lastShowTime)
        if (!today) {
            currentDayTime = 0
        }
        // DateUtils.isToday(0) is false, so this also reruns harmlessly when the stamps are
        // already 0.
        if (!DateUtils.isToday(todayFirstTryShowTime)) {
            todayFirstShowTime = 0
            todayFirstTryShowTime = 0
        }
        windowShowConfig?.startThreshold?.run {
            if (currentDay) {
                val todayTryShowWindow = DateUtils.isToday(lastTryShowTime)
                // Unlike init, this resets the try count only with a current-day threshold and no
                // attempt today.
                if (!todayTryShowWindow) {
                    tryShowTimes = 0
                }
            }
        }
    }
}
