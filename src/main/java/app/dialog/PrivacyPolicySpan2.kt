/*
 * Clickable span for the end of LoginVipDialog's agreement text. A tap calls
 * LanguageRepository.update(false), then opens WebViewActivity with the privacy policy page in the
 * "URL" extra, started from the dialog's activity.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import language.LanguageRepository
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity

class PrivacyPolicySpan2(
    val owner: LoginVipDialog
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val context: Context = owner.act
        val privacyIntent = Intent(context, WebViewActivity::class.java)
        LanguageRepository.update(false)
        privacyIntent.putExtra("URL", "https://app-docs.example/policies/default/privacy_policy.html")
        context.startActivity(privacyIntent)
    }
}
