/*
 * Fills a two-line row for login. The subtitle holds two links, and each opens a policy page
 * through its own span. Taps on the container go through ClickDebouncer to an optional login
 * callback, and showStatus sets the title.
 */
package app.task

import selnevia.instagram.video.downloader.photo.R
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import app.binding.TwoLineRowBindingBase
import app.immersive.BaseImmersiveActivity
import app.resources.getFormattedString
import app.click.ClickDebouncer

class LoginTermsBinder(
    @JvmField
    val activity: BaseImmersiveActivity,
    private val mOnLoginClick: (() -> Unit)? = null
) {

    /**
     * The row is inflated on the first access to value, which happens inside init.
     */
    val binding = lazy { TwoLineRowBindingBase.inflate(LayoutInflater.from(activity)) }

    init {
        val terms = activity.getString(R.string.downloads_tab_video)
        val policy = activity.getString(R.string.privacy_policy_link)
        val color1 = ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(activity, R.color.login_terms_link))

        val string = activity.getString(
            R.string.terms_and_privacy,
            terms,
            policy
        )
        val spannableStringBuilder = SpannableStringBuilder(string)
        // The terms text must start the formatted string and the policy text must end it. For
        // example, terms "Terms" (5) and policy "Privacy" (7) in "Terms and Privacy" (17) give
        // spans 0..5 and 10..17. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(CookiePolicyClickableSpan(this), 0, terms.length, 33)
        spannableStringBuilder.setSpan(color1, 0, terms.length, 0)
        spannableStringBuilder.setSpan(PrivacyPolicyClickableSpan(this), string.length - policy.length, string.length, 33)

        spannableStringBuilder.setSpan(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(activity, R.color.login_terms_link)), string.length - policy.length, string.length, 0)
        binding.value.subtitleText.text = spannableStringBuilder
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.value.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        ClickDebouncer.setOnClick(500, { mOnLoginClick?.invoke() }, binding.value.container)
    }

    fun showStatus(email: String?, show: Boolean) {
        binding.value.titleText.text = activity.getFormattedString(
            when (show) {
                true -> R.string.login_status_current
                else -> R.string.login_status_other
            },
            email ?: ""
        )
    }

}
