/*
 * Fills a VIP or login prompt dialog fragment, and its two flags choose the content. isUnlock
 * shows the unlock texts. showRemain shows reward chances, and may fetch a price in a coroutine.
 * In every case the agreement text gets two policy links, the icon and top row get click handlers,
 * and a show event is logged. The spans and listeners keep a reference to the dialog so they can
 * reach act and type. The price job is the only state that outlives setupViews, and onDestroyView
 * cancels it.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.DetailPanelBindingBase
import app.callbacks.ValueInvoker
import app.core.EventTracker
import app.downloads.ConnectionState
import app.actions.WelfareManager
import app.binder.ClickBinder
import app.click.ClickDebouncer
import app.dialog2.BaseBindingDialogFragment
import app.handlers.IndexedClickListener
import app.immersive.BaseImmersiveActivity
import app.main.LoginVipModel
import app.ui.listeners.ActionClickListener
import app.compat.measurement.ConfigProvider
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import seek.BundleUtils

class LoginVipDialog(
    val act: BaseImmersiveActivity,
    val showRemain: Boolean,
    val isUnlock: Boolean,
    @JvmField
    val listener: ValueInvoker?
) : BaseBindingDialogFragment<DetailPanelBindingBase>() {
    /**
     * Logged with login_vip_show2. NoLoginLogAction also builds its subscribe source as
     * "no_login_" followed by this value. Set it before setupViews runs.
     */
    @JvmField
    var type: String = ""

    /** The screen the prompt is shown on (the welfare row opens its dialog there). */
    @JvmField
    val activity: BaseImmersiveActivity = act
    /**
     * Base parameters for the reward show event. setupViews copies them into a new Bundle before
     * overriding "from", so this bundle itself is not changed.
     */
    val logParams: Bundle = BundleUtils.create(
        "from", "story no login",
        "type", "no_login"
    )

    @JvmField
    var source: String = ""

    /**
     * Inflated from the activity's inflater with no parent; container is not used.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DetailPanelBindingBase {
        return DetailPanelBindingBase.inflate(LayoutInflater.from(act))
    }

    @JvmField
    var binding2: LoginVipModel? = null

    /**
     * Price lookup started in setupViews; it is cancelled and cleared in onDestroyView.
     */
    private var priceJob: Job? = null

    override fun setupViews() {
        // isUnlock wins: when it is set, showRemain is ignored and only the two unlock strings are
        // set.
        if (isUnlock) {
            (binding as DetailPanelBindingBase).run {
                footerText.text = act.getString(R.string.vip_unlock_footer)
                headerText.text = act.getString(R.string.vip_unlock_header)
            }
        } else if (showRemain) {
            // With an active connection state only the footer changes. Otherwise the price is also
            // fetched.
            if (ConnectionState.active) {
                (binding as DetailPanelBindingBase).run {
                    footerText.text = act.getString(R.string.vip_active_footer)
                }
            } else {
                (binding as DetailPanelBindingBase).run {
                    footerText.text = act.getString(R.string.vip_inactive_footer)
                }
                // MainScope dispatches on the main thread, so the binding can be written directly
                // after getSkuInfo resumes.
                priceJob = MainScope().launch {
                    val skuInfo = PurchaseConfig.getSkuInfo()
                    val price = if (skuInfo != null) ConfigProvider.buildPriceInfo(skuInfo) else null
                    // A null SKU or a null price leaves the middle row as inflated, with no click
                    // binding.
                    if (price != null) {
                        (binding as DetailPanelBindingBase).run {
                            subtitleText.text = price.displayPriceWithTime
                            middleLayout.run {
                                isVisible = true
                            }
                            ClickBinder.bind(middleLayout, CoroutineLaunchAction(this@LoginVipDialog, price))
                        }
                    }
                }
            }

            (binding as DetailPanelBindingBase).run {
                headerText.isVisible = false
            }
            val remain = WelfareManager.remainCount()
            val policy = WelfareManager.policy
            // Chances left come from the policy: for example, limit 3 with 1 attempt gives 2. With
            // no policy the count is 0, which counts as used up below.
            val count = if (policy != null) {
                val attemptCount = policy.attempts
                policy.limit - attemptCount
            } else 0

            (binding as DetailPanelBindingBase).run {
                bottomLayout.run {
                    // The reward row shows only when the connection state is inactive and
                    // remainCount is 0 or less.
                    isVisible = !ConnectionState.active && remain <= 0
                }
            }
            // A count of 0 or less picks the used-up text and hides the title. A count of 2 keeps
            // the title and offers the watch-video text.
            val isPast = count <= 0
            val text = if (isPast) act.getString(R.string.reward_chances_used_up)
            else act.getString(R.string.reward_watch_video_download)

            (binding as DetailPanelBindingBase).run {
                actionText.text = text
                titleText.isVisible = !isPast
                ClickDebouncer.debounceClick(500, WelfareClickListener(count, this@LoginVipDialog), bottomLayout)
            }

            // For example, remain 0 and count 2 log species "remain-0" and from "remain-2". The
            // from value replaces the one copied from logParams.
            EventTracker.logEvent("parse_fail_reward_show",
                Bundle(logParams).apply {
                    putString("species", "remain-$remain")
                    putString("from", "remain-$count")
                })
        }

        val policyCookie = act.getString(R.string.downloads_tab_video)
        val privacy = act.getString(R.string.privacy_policy_link)
        val agreementText = act.getString(R.string.terms_and_privacy, policyCookie, privacy)
        val spannableString = SpannableStringBuilder(agreementText)
        // This span assumes the formatted text starts with the first argument. For a 14-character
        // first string it covers 0 to 14.
        spannableString.setSpan(CookiePolicySpan(this), 0, policyCookie.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This span assumes the text ends with the privacy string. A 60-character text with a
        // 14-character privacy string gets 46 to 60.
        spannableString.setSpan(
            PrivacyPolicySpan2(this),
            agreementText.length - privacy.length, agreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        (binding as DetailPanelBindingBase).run {
            detailText.text = spannableString
            // Without LinkMovementMethod, taps on the text would not reach the two ClickableSpans.
            detailText.movementMethod = LinkMovementMethod.getInstance()
            ClickDebouncer.debounceClick(500, ActionClickListener(this@LoginVipDialog, 6), iconView)
            ClickDebouncer.debounceClick(500, IndexedClickListener(this@LoginVipDialog, 7), topLayout)
        }

        EventTracker.logEvent("login_vip_show2", Bundle().apply {
            putString("type", type)
        })
    }

    /**
     * A welfare perk was earned from this prompt: the prompt closes, before its listener runs
     * the parse again.
     */
    fun onWelfareReceived() {
        dismissSafely()
    }

    override fun onDestroyView() {
        // Cancelling first keeps the price callback from writing into a destroyed view's binding.
        // Nulling the field lets a later setupViews start a new job.
        priceJob?.cancel()
        priceJob = null
        super.onDestroyView()
    }
}
