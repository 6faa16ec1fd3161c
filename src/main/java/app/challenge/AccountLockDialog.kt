/*
 * Shows a one-off account-lock dialog when the shared challenge WebView has landed on a challenge
 * page. Launcher.show only builds and shows the dialog when ChallengeWebManager reports an active
 * challenge that has not been handled yet. It marks both the dialog and the challenge as handled
 * before showing it. Closing the dialog clears isShowing, so another dialog needs a new challenge
 * to reset handled.
 */
package app.challenge

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import app.binding.ItemRowBaseBinding
import app.challenge.NavigationClickListener
import app.challenge.PromptClickListener
import app.common.StringUtils
import events.EventBus
import app.core.EventTracker
import app.dialog.BaseDialog
import app.host.DialogHost
import app.events.NetworkEnableEvent
import selnevia.instagram.video.downloader.photo.R

class AccountLockDialog(val activity: Activity) : BaseDialog(activity, R.style.commonDialog) {

    companion object {
        /**
         * Process-wide guard that stops a second dialog from stacking while one is open; it is
         * cleared in dismiss.
         */
        @JvmField
        var isShowing = false
    }

    object Launcher {
        @JvmStatic
        fun show(activity: Activity) {
            // Both flags are set before the dialog is shown, so repeated calls are no-ops until
            // dismiss clears isShowing and setChallengeState clears handled on a new challenge.
            if (!isShowing && ChallengeWebManager.challengeActive && !ChallengeWebManager.handled) {
                EventBus.log(NetworkEnableEvent())
                val dialog = AccountLockDialog(activity)
                isShowing = true
                ChallengeWebManager.handled = true
                DialogHost.show(dialog)
            }
        }
    }

    init {
        val binding = ItemRowBaseBinding.inflate(layoutInflater)
        val eventName = "account_lock_dialog_show"
        EventTracker.logEvent(eventName, null)
        setContentView(binding.root)

        val highlight = StringUtils.getString(activity, R.string.intuit_mint_mva_web_ins_mint)
        // The highlight text is formatted into the message; the bold span below covers its first
        // occurrence.
        val content = StringUtils.formatString(activity, R.string.lockout_dialog_content, highlight)

        val string = SpannableString(content)

        // The inserted part of the message is shown in bold.
        val start = content.indexOf(highlight)
        string.setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentText.text = string

        val lock = PromptClickListener(this)
        binding.dispatchQueue.setOnClickListener(lock)
        binding.summaryText.setOnClickListener(NavigationClickListener(this))
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling with the back key also reaches dismiss, so the flag is cleared on every close
        // path that goes through it.
        AccountLockDialog.isShowing = false
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = window
        if (window != null) {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            // Width is 83% of the screen width, truncated: on a 1080 px wide screen this gives
            // 896.
            val width = (metrics.widthPixels * 0.83).toInt()
            val height = -2
            window.setLayout(width, height)
        }
        // Only the back key can close the dialog; touches outside it are ignored.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(true)
    }
}
