package app.welfare

import android.content.Context
import androidx.lifecycle.Observer
import app.core.ViewUtils2
import app.dispatch5.WelfareDialog
import app.immersive.BaseImmersiveActivity
import app.welfare.model.WelfareTask
import app.welfare.vip.VipState
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retry.BackoffState
import retry.FailurePolicy
import retry.RequestPolicy
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase
import welfareconfig.BatchWelfare
import welfareconfig.NoLoginWelfare
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The welfare tasks: the batch-download task ([backoffState]), the no-ads task ([noAdsPolicy]) and the no-login
 * task ([noLoginPolicy]), loaded from and saved to [welfareDataBase], with the shared [state] and the listeners
 * told of every change.
 */
object WelfareManager {

    /** Set once the welfare setup of the app has run. */
    @JvmField
    var initialized: Boolean = false

    @JvmField
    var welfareDataBase: WelfareDataBase? = null

    /** The database, as the app's setup names it. */
    var dataBase: WelfareDataBase?
        get() = welfareDataBase
        set(value) {
            welfareDataBase = value
        }

    /** Today's batch-download task; null until loaded. */
    @JvmField
    var backoffState: BackoffState? = null

    /** Today's no-ads task; null until loaded. */
    @JvmField
    var noAdsPolicy: RequestPolicy? = null

    /**
     * Today's no-ads task as the download path counts it: a view of the [noAdsPolicy] row (status = count,
     * progress = delay, goal = timeout, pending = enabled, taskIndex/taskCount = retries/maxRetries), made when
     * the row is loaded; SaveTaskJob writes it back. Null until loaded.
     */
    @JvmField
    var noAdsTask: WelfareTask? = null

    /** The welfare VIP time: [VipState.expireAt] is when it ends (0 or less: none runs); the task progress pauses while it runs. */
    @JvmField
    val vipState: MutableStateFlow<VipState> = MutableStateFlow(VipState())

    /** The task that was just completed. */
    @JvmField
    val taskLiveData: WelfareEvent<Any> = WelfareEvent()

    /** The task whose progress changed (every counted step). */
    @JvmField
    val taskEvents: WelfareEvent<Any> = WelfareEvent()

    /** Today's no-login task; null until loaded. */
    @JvmField
    var noLoginPolicy: FailurePolicy? = null

    val batchBackoff: BackoffState?
        get() = backoffState

    val policy: FailurePolicy?
        get() = noLoginPolicy

    @JvmField
    val state: MutableStateFlow<WelfareState> = MutableStateFlow(WelfareState())

    val status: MutableStateFlow<WelfareState>
        get() = state

    /** Told of every task that changed (a BackoffState, RequestPolicy or FailurePolicy). */
    @JvmField
    val observers: MutableSet<Observer<Any?>> = CopyOnWriteArraySet()

    /** The milliseconds left before the locked rewards open, posted as they change. */
    @JvmField
    val contentEvents: WelfareEvent<Long> = WelfareEvent()

    /** The task that was just claimed. */
    @JvmField
    val claimEvents: WelfareEvent<Any> = WelfareEvent()

    /** The task whose reward changed. */
    @JvmField
    val rewardEvents: WelfareEvent<Any> = WelfareEvent()

    /** How many no-login claims are left today (limit minus attempts); 0 without a task. */
    fun remainCount(): Int = noLoginPolicy?.let { (it.limit - it.attempts).coerceAtLeast(0) } ?: 0

    /** How many claims were made today over the three tasks. */
    fun claimCount(): Int =
        (backoffState?.count ?: 0) + (noAdsPolicy?.retries ?: 0) + (noLoginPolicy?.attempts ?: 0)

    /** Sets the milliseconds left before the locked rewards open. */
    fun updateRemaining(remaining: Long) {
        state.value = state.value.copy(remaining = remaining)
        contentEvents.postValue(remaining)
    }

    /** Tells the observers and the reward listeners that [task] changed. */
    fun notifyChanged(task: Any) {
        observers.forEach { it.onChanged(task) }
        rewardEvents.postValue(task)
    }

    /** Reads the newest row of each task table into the tasks (a new day starts fresh batch and no-login tasks) and tells the observers. */
    fun loadTasks() {
        val db = welfareDataBase ?: return
        WelfareDataBase.scope.launch {
            (db.batchTimesDao().getItems().lastOrNull() as? BackoffState)?.let { backoffState = it }
            (db.noAdsDao().getItems().lastOrNull() as? RequestPolicy)?.let {
                noAdsPolicy = it
                noAdsTask = WelfareTask(it.count, it.delay, it.timeout, it.enabled, it.retries, it.maxRetries)
            }
            (db.noLoginDao().getItems().lastOrNull() as? FailurePolicy)?.let { noLoginPolicy = it }
            // A new welfare day starts the batch and no-login tasks afresh, with the welfare config's counts.
            val now = System.currentTimeMillis()
            if (backoffState?.let { isSameDay(it.timestamp, now) } != true) {
                backoffState = BackoffState(0, BatchWelfare.exchangeTimes, 0, now, BatchWelfare.rewardTimes)
                    .also { db.batchTimesDao().addItem(it) }
            }
            if (noLoginPolicy?.let { isSameDay(it.timestamp, now) } != true) {
                noLoginPolicy = FailurePolicy(0, NoLoginWelfare.exchangeTimes, 0, now, NoLoginWelfare.rewardTimes)
                    .also { db.noLoginDao().addItem(it) }
            }
            listOfNotNull(backoffState, noAdsPolicy, noLoginPolicy).forEach { notifyChanged(it) }
        }
    }

    private fun isSameDay(a: Long, b: Long): Boolean = WelfareTimer.nextDayStart(a) == WelfareTimer.nextDayStart(b)

    /** The welfare part of the remote config, as the app's setup parses it. */
    @JvmField
    val configParser: ConfigParser = ConfigParser()

    /** Keeps the common part of the welfare config (the whole config object) for the tasks to read. */
    class ConfigParser {
        @JvmField
        var common: JSONObject? = null

        fun parseCommon(json: JSONObject) {
            common = json
        }
    }

    /** A live-data observer that hands each change to [action]. */
    @Suppress("FunctionName")
    fun ObserverAdapter(action: (Any?) -> Any?): Observer<Any?> = Observer { action(it) }

    /** Begins the welfare day once the app is set up. */
    @JvmStatic
    fun start(context: Context) {
        WelfareTimer.start()
    }

    /** Shows the welfare dialog over [activity]; [from] names where it was opened from. */
    @JvmStatic
    fun showDialog(activity: BaseImmersiveActivity, from: String) {
        ViewUtils2.showDialogSafely(WelfareDialog(activity, from, null), activity)
    }

    /** Shows the welfare dialog over [activity]; [from] names where it was opened from. */
    @JvmStatic
    fun showWelfareDialog(activity: BaseImmersiveActivity, from: String) = showDialog(activity, from)

    /** Every task of the day is done: the rewards stay locked until the next day. */
    @JvmStatic
    fun completeAllTasks() {
        WelfareTimer.lockUntilNextDay()
    }

    /** The no-login task is done for the day. */
    @JvmStatic
    fun onTaskComplete() = completeAllTasks()

    /** The batch task is done for the day. */
    @JvmStatic
    fun reset() = completeAllTasks()

}
