/*
 * Tracks the state of a watch-an-ad-to-unlock control and reacts to its clicks. refreshState picks
 * a RewardState from ad availability and per-type claim records, updateView shows that state on
 * the given views, and onRewardClick acts on it by loading an ad, showing an interstitial or
 * rewarded ad, or opening a free-unlock dialog. The claim maps live in the companion object, so
 * all helpers of the same type share them. An owner that closes can switch a helper off by
 * clearing active and rewardUnlocked, as the dialog's dismiss does.
 */
package app.reward

import selnevia.instagram.video.downloader.photo.R

import app.host.DialogHost
import adplatform.impl.RewardsConsumer
import adplatform.impl.RewardsFlowMapper
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.ads3.AdPlatform
import app.binding.IconPairBindingBase
import app.core.EventTracker
import app.dialog.GuideDialog
import app.dialog.parse.ActionInvoker
import app.dialog.parse.DialogClickListener
import app.downloads.MediaDownloader
import com.airbnb.lottie.LottieAnimationView
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import notices.Toasts

class RewardStatusHelper(
    val context: Context,
    val bundle: Bundle,
    val type: String,
    val itemView: View,
    val loadingView: LottieAnimationView,
    val rewardView: View?,
    val watchText: TextView,
    val h: String?,
    val giveAwayText: String?,
    val loadingText: String?,
    val onRewardEarned: () -> Any?,
    @JvmField val onRewardGranted: () -> Any?,
    val canShowReward: (() -> Any?)? = null
) {
    /**
     * Starts at IDEA, so the first click calls refreshState before acting.
     */
    @JvmField
    var state = RewardState.IDEA
    /**
     * Checked after an interstitial closes; when false, the state is not refreshed.
     */
    @JvmField
    var active = true
    /**
     * Set when an ad load starts; refreshState reports LOADING while it is true and no result ad
     * is ready.
     */
    @JvmField
    var loadingAd = false

    /**
     * Set just before a rewarded ad is shown; the reward collector acts only while it is true and
     * clears it after granting.
     */
    @JvmField
    var rewardUnlocked = false

    /** The parameters a click on the reward icon is logged with. */
    @JvmField
    val eventParams: Bundle = bundle

    /** What the free-unlock confirm runs: the reward-granted callback. */
    val onUnlock: () -> Any?
        get() = onRewardGranted

    /** The pending reward flag ([rewardUnlocked]); the free-unlock confirm clears it. */
    var pendingUnlock: Boolean
        get() = rewardUnlocked
        set(value) {
            rewardUnlocked = value
        }

    /** The key the free-unlock day is stored under: this helper's type. */
    val rewardKey: String
        get() = type

    /** Asked first when the reward icon is clicked: true swallows the click; null never does. */
    @JvmField
    var clickInterceptor: (() -> Boolean)? = null

    /**
     * The view is drawn in the IDEA state at construction, and a click on itemView counts as not
     * coming from the reward icon.
     */
    init {
        updateView()
        itemView.onClickDebounced {
            onRewardClick(false)
        }
    }

    fun refreshState() {
        // Cases are checked in order, so a ready result ad wins over a running load. Example: type
        // claimed, no reward ad can show, claim day 40 and today 41 gives GIVE_AWAY; the same day,
        // or no recorded day, gives LOAD_FAIL.
        state = when {
            AdvertHelper.isAdAvailableToShow(AdvertHelper.getResultAdUnitId(), "RewardAd", true) ->
                RewardState.SUCCESS_REWARD

            loadingAd ->
                RewardState.LOADING

            rewardClaimed[type] == true && AdvertHelper.canShowAd(AdvertHelper.getRewardAdUnitId(), "RewardAd") -> {
                RewardState.SUCCESS_INT
            }

            rewardClaimed[type] == true ->
                // A free unlock is offered at most once per day
                if (claimDayOfYear[type] != null
                    && claimDayOfYear[type] !=
                    Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                ) {
                    RewardState.GIVE_AWAY
                } else {
                    RewardState.LOAD_FAIL
                }

            else ->
                RewardState.LOAD_FAIL
        }
        updateView()
    }

    /**
     * Only LOADING shows the animation, and only GIVE_AWAY and LOAD_FAIL reveal rewardView with
     * giveAwayText; a null rewardView is skipped.
     */
    fun updateView() {
        when (state) {
            RewardState.IDEA -> {
                loadingView.isVisible = false
                rewardView?.isVisible = false
                watchText.text = h
            }

            RewardState.LOADING -> {
                loadingView.isVisible = true
                loadingView.playAnimation()
                rewardView?.isVisible = false
                watchText.text = loadingText ?: h
            }

            RewardState.SUCCESS_REWARD,
            RewardState.SUCCESS_INT -> {
                loadingView.isVisible = false
                rewardView?.isVisible = false
                watchText.text = h
            }

            RewardState.GIVE_AWAY,
            RewardState.LOAD_FAIL -> {
                watchText.text = giveAwayText
                loadingView.isVisible = false
                rewardView?.isVisible = true
            }
        }
    }

    fun onRewardClick(fromRewardIcon: Boolean) {
        if (state == RewardState.IDEA) {
            refreshState()
        }
        when (state) {
            RewardState.LOAD_FAIL -> {
                // Marked as claimed before the network check, so even an offline click moves this
                // type onto the SUCCESS_INT or GIVE_AWAY paths of refreshState.
                rewardClaimed[type] = true
                val connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    Toasts.showToast(context, R.string.no_network_alter)
                    return
                }
                // With loadingAd set, the refresh below yields LOADING unless a result ad is
                // already available.
                loadingAd = true
                AdvertHelper.waitForAdLoad(
                    AdvertHelper.getResultAdUnitId(),
                    "",
                    null,
                    MainScope(),
                    ResultCallback(this, fromRewardIcon)
                )
                refreshState()
            }

            RewardState.SUCCESS_INT -> {
                EventTracker.logEvent("reward_click_success_int", bundle)
                MediaDownloader.showInterstitial(
                    AdvertHelper.getRewardAdUnitId(),
                    "Reward",
                    null
                ) {
                    // Skipped if the owner deactivated the helper while the interstitial was up.
                    if (active) {
                        refreshState()
                    }
                }
            }

            RewardState.SUCCESS_REWARD -> {
                // Set before the ad is shown, so a reward event from this ad passes the
                // collector's check; the placement name follows type, and any unknown type uses
                // Default.
                rewardUnlocked = true
                EventTracker.logEvent("reward_click_success_reward", bundle)
                AdvertHelper.showCachedAd(
                    AdvertHelper.getResultAdUnitId(),
                    when (type) {
                        "welfare_no_login" -> "RewardWelfareNoAds"
                        "no_ads" -> "RewardNoAds"
                        "no_login" -> "RewardNoLogin"
                        "batch" -> "RewardBatch"
                        "welfare_batch" -> "RewardWelfareBatch"
                        "ringtone" -> "RewardRingtone"
                        "wallpaper" -> "RewardWallpaper"
                        else -> "Default"
                    }
                )
                // Each click in this state launches a collector on the reward event source;
                // nothing is collected when the platform exposes no source.
                MainScope().launch {
                    val rewardEventSource = AdPlatform.rewardEventSource
                    if (rewardEventSource != null) {
                        rewardEventSource.events.collect(
                            RewardsConsumer(
                                RewardClickAction NopOnRewards@{ consumeTaskId: String ->
                                    if (!rewardUnlocked) return@NopOnRewards false

                                    // The reward's action (a dialog's callback) runs before the grant closes it.
                                    onRewardEarned()
                                    onRewardGranted()
                                    // Cleared so that a repeated reward event returns false
                                    // instead of granting twice.
                                    rewardUnlocked = false
                                    true
                                }, rewardEventSource
                            )
                        )
                    }
                }
            }

            RewardState.GIVE_AWAY -> {
                // The reward's action runs as soon as the free unlock is offered, before the
                // confirm dialog appears; the dialog's left icon only closes it.
                onRewardEarned()
                EventTracker.logEvent("reward_free_unlock_show", bundle)
                val onConfirm = ActionInvoker(this, 6)
                val base = GuideDialog(context, R.style.MyDialog)
                val dialogBinding = IconPairBindingBase.inflate(base.layoutInflater, null, false)
                base.setContentView(dialogBinding.root)
                dialogBinding.container.onClickDebounced(DialogClickListener(3, base, onConfirm))
                dialogBinding.leftIcon.onClickDebounced {
                    base.dismiss()
                }
                DialogHost.show(base)
            }

            RewardState.IDEA,
            RewardState.LOADING -> {
            }
        }

    }

    companion object {
        /**
         * Keyed by type and held only in memory, so claims and claim days start empty in each new
         * process.
         */
        val rewardClaimed = hashMapOf<String, Boolean>()
        val claimDayOfYear = hashMapOf<String, Int>()

        /** The day of year each type's free unlock was last taken ([claimDayOfYear]). */
        val unlockDays: HashMap<String, Int>
            get() = claimDayOfYear
    }
}
