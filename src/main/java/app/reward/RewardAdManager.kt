/*
 * Keeps the number of free rewards left in one shared instance, whose starting count comes from
 * saved preferences or remote config. Spending a reward lowers the count, stores it and sets
 * stateFlow. Every change to stateFlow is forwarded to each registered listener. The companion
 * also builds the reward dialog, batch or other by type, and the styled text that shows the
 * remaining count.
 */
package app.reward

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.advert.AdManager
import app.core.ObservableValue
import app.core.ViewUtils2
import app.dialog.BaseDialog
import app.util.CommonPrefs
import app.util.RemoteConfig
import events.EventBus
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App
import app.remote.RemoteConfigClient

class RewardAdManager {
    /**
     * Starts at defaultCount. getInstance then overwrites it with the saved or remote start value.
     */
    @JvmField
    var count: Int = defaultCount

    val stateFlow: ObservableValue<Boolean> = ObservableValue()

    /** Told on the main thread whenever the reward count changes. */
    val listeners: MutableSet<androidx.lifecycle.Observer<Boolean>> = java.util.concurrent.CopyOnWriteArraySet()

    /**
     * Every stateFlow value is passed on to each listener. The copy-on-write set lets listeners be
     * added or removed while this runs.
     */
    init {
        stateFlow.observe { changed -> listeners.forEach { it.onChanged(changed) } }
    }

    /** The count listeners, as the preview screen adds and removes its observer. */
    val observers = Observers()

    inner class Observers {
        @Suppress("UNCHECKED_CAST")
        fun addObserver(observer: androidx.lifecycle.Observer<*>) {
            listeners.add(observer as androidx.lifecycle.Observer<Boolean>)
        }

        fun removeObserver(observer: androidx.lifecycle.Observer<*>) {
            listeners.remove(observer)
        }
    }

    /** The count as Java callers read and write it through accessors. */
    fun getCount(): Int = count

    fun setCount(value: Int) {
        count = value
    }

    /** Saves the count, as the reward claim names it. */
    fun persist() = saveCount()

    /** The text telling how many free rewards are left. */
    fun tipText(context: Context): CharSequence = getRewardText(context)

    fun showRewardDialog(
        context: Activity, from: String, species: String, rewardAdType: String, message: CharSequence?, callback: () -> Unit
    ): BaseDialog = createDialog(context, from, species, rewardAdType, message, callback)

    /**
     * The count drops only when the ad intercept's canShow refuses the reward ad. It then falls by
     * one and is floored at 0, so 1 becomes 0 and 0 stays 0.
     */
    fun consumeCount() {
        if (!AdManager.adShowIntercept.canShow(null, "RewardAd")) {
            count -= 1
            if (count <= 0) {
                count = 0
            }
            // stateFlow is set on the EventBus executor here, and set again on the calling thread
            // by saveCount.
            EventBus.executor.execute({
                stateFlow.value = true
            })
            saveCount()
        }
    }

    /**
     * Writes under the same key that getInstance reads at start, so the saved count is what a
     * newly built shared instance begins with.
     */
    fun saveCount() {
        stateFlow.value = true
        val context = App.instance
        // Nothing is stored when App.instance is null.
        context?.applicationContext?.run {
            CommonPrefs.putInt(KEY_REWARD_REMOTE_INIT_COUNT, this, false, count)
        }
    }

    fun createDialog(
        context: Activity, from: String, species: String, rewardAdType: String, message: CharSequence?, callback: () -> Unit
    ): BaseDialog {
        // Only the batch type receives the message. Every other type gets the others dialog, which
        // takes no message.
        return if (rewardAdType == "batch") {
            RewardNoPremiumDialogForBatch(context, from, species, rewardAdType, message, callback)
        } else {
            RewardNoPremiumDialogForOthers(context, from, species, rewardAdType, callback)
        }
    }

    companion object {
        private const val KEY_REWARD_REMOTE_INIT_COUNT = "patch_reward_init_count"
        private const val KEY_REWARD_REMOTE_GIVE_AWAY_COUNT = "patch_reward_give_count"

        /**
         * Read once when the companion initialises, so later remote changes are not picked up.
         */
        @JvmField
        val maxCount: Int = RemoteConfig.reward_max_count

        /** The companion itself, for Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        /** The rewards one claim adds to the count (the remote maximum). */
        @JvmField
        val rewardAmount: Int = maxCount

        /**
         * Volatile, so the unsynchronized first read in getInstance sees a fully published
         * instance.
         */
        @Volatile
        private var sharedInstance: RewardAdManager? = null

        /** The shared instance. */
        @get:JvmName("instanceValue")
        val instance: RewardAdManager
            get() = getInstance()

        /**
         * [createDialog] on [manager], as Java callers reach it with the default-arguments mask ([mask] is
         * not read: every argument is passed).
         */
        @JvmStatic
        fun createDialog(
            manager: RewardAdManager, context: Activity, from: String, species: String, rewardAdType: String,
            message: CharSequence?, callback: () -> Unit, mask: Int
        ): BaseDialog = manager.createDialog(context, from, species, rewardAdType, message, callback)

        @JvmStatic
        fun getInstance(): RewardAdManager {
            // Double-checked locking: the fast path returns the existing instance, and only the
            // first caller inside the lock builds one.
            return sharedInstance ?: run {
                synchronized(this) {
                    sharedInstance ?: RewardAdManager().also {
                        var count = defaultCount
                        App.instance?.apply {
                            val preferences = getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                            // A saved count wins when the key exists and the value is 0 or more; a
                            // saved negative falls back to defaultCount. For example, saved 2
                            // gives 2, while saved -1 gives defaultCount.
                            if (preferences.contains(KEY_REWARD_REMOTE_INIT_COUNT)) {
                                val int2 = CommonPrefs.getIntOrZero(this, KEY_REWARD_REMOTE_INIT_COUNT)
                                if (int2 >= 0) {
                                    count = int2
                                }
                            } else {
                                // With nothing saved, a positive remote value is used. A remote
                                // value of 0 or less keeps defaultCount.
                                val countRemote = RemoteConfigClient.getInstance()
                                    .getLong(KEY_REWARD_REMOTE_INIT_COUNT).toInt()
                                if (countRemote > 0) {
                                    count = countRemote
                                }
                            }
                        }
                        it.count = count
                        // Published only after count is set, so other threads never see the
                        // starting default.
                        sharedInstance = it
                    }
                }
            } as RewardAdManager
        }

        val defaultCount: Int = run {
            val count = RemoteConfigClient.getInstance().getLong(KEY_REWARD_REMOTE_INIT_COUNT).toInt()
            // Falls back to 6 when remote config gives 0 or less; a remote value of 4 gives 4.
            if (count <= 0) 6 else count
        }

        @JvmStatic
        fun getRewardText(context: Context): CharSequence {
            val count = getInstance().count
            return if (count > 0) {
                val countStr = count.toString()
                val countText = context.getString(R.string.text_give_away_count, count)
                SpannableString(countText).apply {
                    // The count's digits are looked up in the formatted text, and only the first
                    // match is coloured, sized to 20sp and made bold. If no match is found, the
                    // text stays plain. For a count of 3, the first "3" in the text is styled.
                    val startIndex = countText.indexOf(countStr)
                    val endIndex = startIndex + countStr.length
                    if (startIndex != -1) {
                        setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(AbsoluteSizeSpan(20, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } else {
                // At 0, the give-away text is shown without a number.
                context.getString(R.string.text_give_away)
            }
        }

        /**
         * Read once from remote config under the give-away key when the companion initialises.
         */
        val rewardRemoteGiveAwayCount: Int =
            RemoteConfigClient.getInstance().getLong(KEY_REWARD_REMOTE_GIVE_AWAY_COUNT).toInt()
    }
}
