/*
 * Clickable span for the start of LoginVipDialog's agreement text. A tap calls
 * LanguageRepository.update(false), then opens WebViewActivity with the cookie policy page in the
 * "URL" extra, started from the dialog's activity.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import language.LanguageRepository
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity

class CookiePolicySpan(
    val owner: LoginVipDialog
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val context: Context = owner.act
        val cookieIntent = Intent(context, WebViewActivity::class.java)
        LanguageRepository.update(false)
        cookieIntent.putExtra("URL", "https://app-docs.example/policies/default/cookie_policy.html")
        context.startActivity(cookieIntent)
    }
}
