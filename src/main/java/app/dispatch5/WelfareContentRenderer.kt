/*
 * Fills the no-ads, batch and no-login sections of the welfare binding from policy objects held in
 * WelfareStore, and redraws a section when that section's state changes. Construction calls
 * bindAll, so the binding must already be inflated. bindAll copies all three policies into fields,
 * binds each section, then subscribes to contentEvents with the dialog as lifecycle owner and adds
 * stateObserver to WelfareStore.observers. The dialog removes that observer and cancels the
 * animators on dismiss. The onReady, onBackoff and onFailure overrides each reload one policy and
 * rebind only its own section. applyClaimStyle turns a status code into the look of a claim
 * button.
 */
package app.dispatch5

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.action.DebugLogSupplier
import app.action.DeferredAction
import app.actions.StateAction
import app.actions.WelfareStore
import app.binding.WelfareBaseBinding
import events.EventBus
import app.core.ViewUtils2
import app.core.suppliers.AccountManager
import app.immersive.BaseImmersiveActivity
import app.reward.RewardAdManager
import retry.BackoffState
import retry.FailurePolicy
import retry.RequestPolicy

class WelfareContentRenderer(
    val activity: BaseImmersiveActivity,
    val binding: WelfareBaseBinding,
    val dialog: WelfareDialog
) : ShareUtils {

    @JvmField
    val animators = HashMap<View, ObjectAnimator>()
    /**
     * Held as a field so that the same instance added to WelfareStore.observers in bindAll can be
     * removed again on dismiss.
     */
    val stateObserver = DispatchObserver(this, 0)
    @JvmField
    var batchData: BackoffState? = null
    @JvmField
    var noAdsData: RequestPolicy? = null
    @JvmField
    var noLoginData: FailurePolicy? = null

    init {
        bindAll()
    }

    fun bindAll() {
        EventBus.taskExecutor.execute(StateAction(2))

        // These are copies taken now. When a policy is null, its bind method queues its executor
        // task and then leaves that section's views untouched.
        noAdsData = WelfareStore.noAdsPolicy
        batchData = WelfareStore.batchBackoff
        noLoginData = WelfareStore.noLoginPolicy
        bindNoAds()
        bindBatch()
        bindNoLogin()

        // Observed only after the first binding. Because the dialog is the owner, LiveData stops
        // delivering once the dialog's lifecycle is destroyed.
        WelfareStore.contentEvents.observe(dialog, DispatchFunction(this, 0))
        WelfareStore.observers.add(stateObserver)
    }

    fun bindBatch() {
        EventBus.taskExecutor.execute(app.callbacks.DeferredAction(this, 4))

        batchData?.let { data ->
            val batch = binding.includeBatch
            with(batch) {
                followersText.text = String.format(
                    activity.getString(app.R.string.welfare_reward_summary),
                    data.count, data.limit
                )
                bioText.text = String.format(
                    activity.getString(app.R.string.welfare_cooldown_description),
                    data.window
                )
                followingText.text = SpannableString(
                    ViewUtils2.getFormattedString(
                        activity,
                        app.R.string.welfare_rewards_down,
                        String.format("%d", 1)
                    )
                ).apply {
                    // The bold span starts at the first "1" anywhere in the formatted text and
                    // covers one character. An earlier 1 in the wording would be the one made
                    // bold.
                    val start = this.toString().indexOf(String.format("%d", 1))
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + String.format("%d", 1).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The batch delay value is used as the claim status. No icon is passed, so only
                // the background, text and text color change.
                applyClaimStyle(
                    llClaim,
                    tvClaim,
                    data.delay,
                    null
                )
                postsText.text = String.format(
                    activity.getString(app.R.string.welfare_claim_count),
                    RewardAdManager.getInstance().count
                )
            }
        }
    }

    /**
     * Status 0 (a task to do) shows the orange watch-and-claim state with the icon, and 1 shows
     * manual claim with the icon. 2 (claimed; a click only toasts) shows the dimmed claimed state
     * and hides the icon. Any other value leaves the views as they were. A null lockIcon skips the
     * icon handling.
     */
    fun applyClaimStyle(
        actionLayout: View,
        actionText: TextView,
        status: Int,
        lockIcon: View?
    ) {
        val context = activity
        when (status) {
            0 -> {
                actionLayout.setBackgroundResource(app.R.drawable.widget_bg_orange)
                actionText.text = context.getString(app.R.string.app_watch_and_claim)
                actionText.setTextColor(context.getColor(app.R.color.black))
                lockIcon?.let { setClaimVisible(it, actionLayout, true) }
            }
            1 -> {
                actionLayout.setBackgroundResource(app.R.drawable.widget_gradient_highlight)
                actionText.text = context.getString(app.R.string.welfare_manual_claim_action)
                actionText.setTextColor(context.getColor(app.R.color.white))
                lockIcon?.let { setClaimVisible(it, actionLayout, true) }

            }
            2 -> {
                actionLayout.setBackgroundResource(app.R.drawable.widget_gradient_disabled)
                actionText.text = context.getString(app.R.string.server_reward_claimed)
                actionText.setTextColor(context.getColor(app.R.color.white_60))
                lockIcon?.let { setClaimVisible(it, actionLayout, false) }
            }
        }
    }

    /**
     * Showing makes the icon visible before posting SwitchRunnable. Hiding cancels the icon's
     * animator, if the map holds one, and then sets the icon to GONE.
     */
    fun setClaimVisible(
        iconView: View,
        actionLayout: View,
        show: Boolean
    ) {
        if (show) {
            iconView.visibility = View.VISIBLE
            // Posted to the action layout, so it runs on a later main-thread pass rather than
            // during the current bind.
            actionLayout.post(SwitchRunnable(iconView, actionLayout, this, 0))
        } else {
            animators[iconView]?.cancel()
            iconView.visibility = View.GONE
        }
    }

    fun bindNoAds() {
        EventBus.taskExecutor.execute(DebugLogSupplier(this, 3))

        noAdsData?.let {
            val noAds = binding.includeNoAds
            val context = activity
            with(noAds) {
                subtitleText.text = String.format(
                    context.getString(app.R.string.welfare_reward_summary),
                    it.retries,
                    it.maxRetries
                )
                actionText.text = String.format(
                    context.getString(app.R.string.welfare_rewards_summary),
                    it.limit
                )
                // The unit is placed inside literal single quotes. For example, a timeout of 30
                // with the unit "min" gives "30 'min'".
                val timeoutText = String.format(
                    "%d '%s'",
                    it.timeout,
                    context.getString(app.R.string.welfare_duration_unit)
                )
                detailText.text = SpannableString(
                    ViewUtils2.getFormattedString(
                        context,
                        app.R.string.welfare_limit_summary,
                        timeoutText,
                        it.delay,
                        it.timeout
                    )
                ).apply {
                    // Finds timeoutText inside the formatted summary and makes it bold. This
                    // depends on the summary containing timeoutText exactly as written.
                    val start = this.toString().indexOf(timeoutText)
                    val end = start + timeoutText.length
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The lock shows only when the no-ads count is 0 and the store reports more than 0
                // remaining. A count of 0 with 0 remaining hides it, and so does any count above
                // 0.
                val b = it.count == 0 && WelfareStore.status.value.remaining > 0L
                ivLock.visibility = if (b) View.VISIBLE else View.GONE
                // The count also serves as the claim status, and iconView is passed in. So status
                // 0 or 1 shows the icon, 2 hides it, and any other value leaves the icon as it
                // was.
                applyClaimStyle(
                    clClaim,
                    tvClaim,
                    it.count,
                    iconView
                )
            }
        }
    }

    fun bindNoLogin() {
        EventBus.taskExecutor.execute(DeferredAction(this, 3))

        noLoginData?.let {
            val noLogin = binding.includeNoLogin
            val context = activity
            with(noLogin) {
                secondText.text = String.format(
                    context.getString(app.R.string.welfare_reward_summary),
                    it.attempts,
                    it.limit
                )
                // When an account is signed in, the force-quit description is used; otherwise the
                // long-press hint is used. Both are formatted with the same window value.
                fifthText.text = String.format(
                    context.getString(
                        if (AccountManager.currentAccount != null)
                            app.R.string.welfare_force_quit_description
                        else
                            app.R.string.welfare_long_press_hint
                    ), it.window
                )
                // Same bolding as in the batch section: the first "1" in the text is made bold.
                thirdText.text = SpannableString(
                    ViewUtils2.getFormattedString(
                        context,
                        app.R.string.welfare_rewards_down,
                        String.format("%d", 1)
                    )
                ).apply {
                    val start = this.toString().indexOf(String.format("%d", 1))
                    val end = start + String.format("%d", 1).length
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // As in the batch section, the delay value is the status and no icon is handled.
                applyClaimStyle(llClaim, tvClaim, it.delay, null)
                fourthText.text = String.format(
                    context.getString(app.R.string.welfare_end_title),
                    WelfareStore.claimCount()
                )
            }
        }
    }

    /** Redraws the free-download (no-login) section from [noLoginData], as a claim leaves it. */
    fun refreshFreeDownloadUi() {
        bindNoLogin()
    }

    /** A no-ads task (RequestPolicy) was posted: takes its newest state and redraws its section. */
    fun refresh() {
        onReady()
    }

    /** The no-ads task changed: takes its newest state and redraws its section. */
    override fun onReady() {
        noAdsData = WelfareStore.noAdsPolicy
        bindNoAds()
    }

    /** The batch-download task changed: takes its newest state and redraws its section. */
    override fun onBackoff() {
        batchData = WelfareStore.batchBackoff
        bindBatch()
    }

    /** The no-login task changed: takes its newest state and redraws its section. */
    override fun onFailure() {
        noLoginData = WelfareStore.noLoginPolicy
        bindNoLogin()
    }

}
