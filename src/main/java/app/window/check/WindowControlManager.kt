/*
 * Decides whether a window of a given WindowType may be shown by running its stored show status
 * through an ordered chain of checks against a per-type WindowShowConfig, and records shows and
 * blocks. Configs are built once, on first use of the object, from Remote Config JSON under the
 * type's code, falling back to WindowShowConfig.Default. Every check call reads status through
 * getWindowStatus, which blocks on the repository. recordShow and recordBlock change that status
 * and write it back as JSON on one background thread. The start-time and daily-duration checks are
 * shared with checkSubscriptionFestival, which applies only those two.
 */
package app.window.check

import app.parse.SwitchSupplier
import app.parse.BoundThunk
import app.parse.ActionTask
import app.parse.ActionCallback
import app.parse.CheckSwitchMessage
import app.parse.DeferredLogMessage
import app.ui.callbacks.ResultSupplier
import app.dispatch2.MixedActionHandler
import app.downloads2.DownloadLogSupplier
import app.core.CountryUtils
import app.prefs.PreferenceStore
import app.util.RemoteConfig
import com.zalsabex.android.base.windowcontrol.WindowShowConfig
import com.zalsabex.android.base.windowcontrol.WindowShowStatus
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 窗口展示控制管理器
 * 整合配置实体和状态管理，提供统一的窗口展示控制逻辑
 * 支持历史累计控制和当天间隔控制
 */
object WindowControlManager {

    private val eventTracker by lazy { VsAdTracker() }
    private val repository by lazy { StatusRepository() }
    /**
     * A single-thread executor runs status writes one at a time, in the order recordShow and
     * recordBlock submit them.
     */
    private val showSaveDispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }

    // 窗口配置映射: a window's Remote Config value under its code, else its built-in rule
    private val configs = WindowType.entries.mapNotNull { type ->
        (runCatching { repository.gson.fromJson(RemoteConfig.getString(type.code, ""), WindowShowConfig::class.java) }.getOrNull()
            ?: WindowShowConfig.Default[type.code])?.let { type.code to it }
    }.toMap(mutableMapOf())

    /**
     * 检查窗口是否可以展示
     * @param windowType 窗口类型
     * @return true表示可以展示，false表示不能展示
     */
    fun shouldShowWindow(windowType: WindowType): Boolean {
        // The status is read (blocking) before the config lookup, so it is loaded even for types
        // with no config.
        val status = getWindowStatus(windowType)
        // A type with neither a parseable Remote Config value nor a default returns false here,
        // skipping every check and the final tracking event.
        val config = configs[windowType.code] ?: return false

        // 依次执行各项检查，任一项不通过即不展示；最终结果统一上报
        val canShowWindow = run checks@{
            // 1. 检查开关
            val canShow = config.enable.also {
                // Each check tracks its own outcome and stops at the first failure, so checks
                // after a failed one are neither evaluated nor tracked.
                eventTracker.track(CheckSwitchMessage(2, status, it))
            }
            if (!canShow) return@checks false

            // 2. 检查历史累计展示次数（showDays）
            val passShowDays = (config.showDays <= 0 || status.showDays < config.showDays).also {
                eventTracker.track(ShowDaysCheckMessage(config, status, it))
            }
            if (!passShowDays) return@checks false

            // 3. 检查当天累计展示次数（dailyTimes）
            val passDailyTimes = (config.dailyTimes <= 0 || status.currentDayTime < config.dailyTimes)
                .also { eventTracker.track(DailyTimesCheckMessage(config, status, it)) }
            if (!passDailyTimes) return@checks false

            // 4. 检查当天累计展示间隔时长（intervalDuration）：上次展示时间 + intervalDuration < 当前时间
            val passIntervalDuration = (config.intervalDuration <= 0 || System.currentTimeMillis() - status.lastShowTime > config.intervalDuration * 1000).also {
                // intervalDuration is in seconds: 300 becomes 300,000 ms, so the window passes
                // only once more than five minutes have elapsed since lastShowTime.
                eventTracker.track(IntervalDurationCheckMessage(config, status, it))
            }
            if (!passIntervalDuration) return@checks false

            // 5. 检查是否处于拦截状态（blockTime）
            val passBlockTime = (status.blockTime <= 0).also {
                // Any positive blockTime fails this check, whatever its value.
                eventTracker.track(BlockTimeCheckMessage(config, status, it))
            }
            if (!passBlockTime) return@checks false

            // 6. 检查最大跨度天数配置
            val passMaxRang = (status.neverShowed() || config.maxRangDays <= 0 ||
                System.currentTimeMillis() - status.firstShowTime <= config.maxRangDays.days.inWholeMilliseconds).also {
                // A window never shown passes. Otherwise, with maxRangDays = 7, it passes only
                // while now is at most 604,800,000 ms after firstShowTime.
                eventTracker.track(MaxRangeCheckMessage(config, status, it))
            }
            if (!passMaxRang) return@checks false

            // 7. 检查国家代码白名单配置
            val showCountries = config.showCountries
            val passCountry =
                if (showCountries.isNullOrBlank()) {
                    // A null or blank country list passes for every SIM country.
                    eventTracker.track(ActionCallback(status, 20))
                    true
                } else {
                    // The string is lowercased and each entry trimmed, so "US, CN" becomes ["us",
                    // "cn"] and is matched against the lowercased SIM country.
                    val countries = showCountries.lowercase().split(",").map { it.trim() }
                    // An exact match is needed after both sides are lowercased, so "us" matches
                    // "US" but not "usa".
                    val isInCountry = countries.contains(CountryUtils.getSimCountry().lowercase())
                    eventTracker.track(DeferredLogMessage(1, status, config, isInCountry))
                    isInCountry
                }
            if (!passCountry) return@checks false

            // 8. 检查程序启动次数阈值
            val passStartThreshold = run {
                // With no startThreshold configured the check passes without tracking anything.
                val threshold = config.startThreshold ?: return@run true
                val launchTimes = status.tryShowTimes
                val targetThreshold = threshold.times
                eventTracker.track(StartThresholdCheckMessage(status, targetThreshold, threshold))
                // Passes once tryShowTimes reaches the threshold: times = 3 passes on the third
                // counted try.
                launchTimes >= targetThreshold
            }
            if (!passStartThreshold) return@checks false

            // 9. 检查程序启动后多少分钟才开始展示
            if (!checkStartTimeThreshold(status, config)) return@checks false

            // 10. 检查天内是否达到阈值
            val isInValidDuration = isWithinDailyValidDuration(config, status, true)
            // byUser = true here, so a window not yet shown today passes this check.
            if (!isInValidDuration) return@checks false

            // 11. 检查距上次展示的间隔天数（intervalDays）
            val passIntervalDays = (System.currentTimeMillis() - status.lastShowTime >= config.intervalDays.days.inWholeMilliseconds).also {
                // There is no zero guard: with intervalDays = 0 the check passes whenever
                // lastShowTime is not in the future, and with 1 it needs 86,400,000 ms since the
                // last show.
                eventTracker.track(IntervalTimesCheckMessage(config, status, it))
            }
            if (!passIntervalDays) return@checks false

            // 12. 检查生命周期内展示次数（lifecycleTimes）
            val passLifecycleTimes = (config.lifecycleTimes <= 0 || status.currentLifecycleTime < config.lifecycleTimes).also {
                eventTracker.track(LifecycleTimesCheckMessage(config, status, it))
            }
            if (!passLifecycleTimes) return@checks false

            // Reached only when all twelve checks pass.
            true // 所有检查都通过，可以展示
        }

        // The final result is tracked once per call that found a config, pass or fail.
        eventTracker.track(DownloadLogSupplier(1, windowType, canShowWindow))
        return canShowWindow
    }

    /**
     * 检查天内是否达到阈值
     */
    fun isWithinDailyValidDuration(config: WindowShowConfig, status: WindowShowStatus, byUser: Boolean): Boolean {
        // A non-positive dailyValidDurationMin disables the limit.
        if (config.dailyValidDurationMin <= 0) {
            eventTracker.track(ResultSupplier(status, 18))
            return true
        }
        // With no show recorded today, byUser decides: a user-driven check passes, any other
        // fails.
        if (status.todayFirstShowTime <= 0L) {
            if (byUser) {
                eventTracker.track(MixedActionHandler(status, 20))
                return true
            } else {
                eventTracker.track(SwitchSupplier(status, 27))
                return false
            }
        }
        val now = System.currentTimeMillis()
        // The bound is inclusive: with 30 minutes, a check exactly 1,800,000 ms after
        // todayFirstShowTime still passes.
        val inValidDuration = now - status.todayFirstShowTime <= config.dailyValidDurationMin.minutes.inWholeMilliseconds
        eventTracker.track(DailyValidDurationCheckMessage(status, inValidDuration, now, config))
        return inValidDuration
    }

    /**
     * 检查程序启动后多少分钟才开始展示窗口
     */
    fun checkStartTimeThreshold(status: WindowShowStatus, config: WindowShowConfig): Boolean {
        // A non-positive startTimeMinThreshold disables the wait.
        if (config.startTimeMinThreshold <= 0) {
            eventTracker.track(BoundThunk(status, 17))
            return true
        }
        val now = System.currentTimeMillis()
        // Without a first try recorded today, the window cannot have waited long enough, so this
        // fails.
        if (status.todayFirstTryShowTime <= 0L) {
            eventTracker.track(ActionTask(status, 20))
            return false
        }
        val passed = now - status.todayFirstTryShowTime >= config.startTimeMinThreshold.minutes.inWholeMilliseconds
        // With a 10-minute threshold and 4 minutes elapsed, passed is false and leftTime is
        // 360,000 ms; leftTime turns negative once the threshold is passed.
        val leftTime = config.startTimeMinThreshold.minutes.inWholeMilliseconds - (now - status.todayFirstTryShowTime)
        eventTracker.track(StartTimeMinThresholdCheckMessage(status, passed, leftTime, now, config))
        return passed
    }


    /**
     * 获取窗口数据
     */
    fun getWindowStatus(windowType: WindowType): WindowShowStatus = runBlocking {
        // runBlocking holds the calling thread until the repository returns; with no stored data a
        // fresh status carrying only the type's code is used.
        repository.getData(windowType, configs[windowType.code])
            ?: WindowShowStatus(windowType.code)
    }

    /**
     * 独立检查会员节窗口的启动时间阈值和当天有效展示时长
     */
    fun checkSubscriptionFestival(byUser: Boolean): Boolean {
        val subscriptionFestivalLimit = WindowType.SUBSCRIPTION_FESTIVAL_LIMIT

        val status = getWindowStatus(subscriptionFestivalLimit)
        // Today's fields are refreshed here before checking, a step shouldShowWindow does not
        // take.
        status.refreshTodayData()

        val config = configs["subscription_festival_limit"]
        if (config == null) {
            return false
        } else {
            // The && short-circuits, so the daily duration is neither checked nor tracked when the
            // start-time threshold fails.
            return checkStartTimeThreshold(status, config) && isWithinDailyValidDuration(config, status, byUser)
        }
    }

    /**
     * 记录窗口被拦截事件，并异步保存状态
     */
    fun recordBlock(windowType: WindowType) {
        val status = getWindowStatus(windowType)
        status.onBlock()
        val key = status.windowType
        // The JSON is built on the caller's thread before launching, so the saved snapshot holds
        // exactly the onBlock change made above.
        val json = repository.gson.toJson(status)
        GlobalScope.launch(showSaveDispatcher) {
            // The write is stored under the status's windowType string and is not awaited, so a
            // read right after this call may not see it.
            PreferenceStore.putString(repository.dataStore, key, json)
        }
    }


    /**
     * 记录窗口展示事件，并异步保存状态
     */
    fun recordShow(windowType: WindowType) {
        val status = getWindowStatus(windowType)
        status.onShow()
        val key = status.windowType
        // As in recordBlock, serialization happens before the asynchronous write, which uses the
        // same single-thread dispatcher and key.
        val json = repository.gson.toJson(status)
        GlobalScope.launch(showSaveDispatcher) {
            PreferenceStore.putString(repository.dataStore, key, json)
        }
    }

}
