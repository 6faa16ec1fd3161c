/*
 * Clickable text span that opens the privacy policy page in the web view screen, started from the
 * activity of the binder that created it.
 */
package app.task

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import language.LanguageRepository
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity

/**
 * 跳转隐私页面
 * */
class PrivacyPolicyClickableSpan : ClickableSpan {

    private val host: LoginTermsBinder

    constructor(host: LoginTermsBinder) : super() {
        this.host = host
    }

    override fun onClick(widget: View) {
        val context = host.activity
        val intent = Intent(context, WebViewActivity::class.java)

        // LanguageRepository is switched off before the activity starts, in the same order as the
        // cookie span.
        LanguageRepository.setEnabled(false)
        intent.putExtra("URL", "https://app-policies.example/app/default/privacy_policy.html")
        context.startActivity(intent)
    }
}
