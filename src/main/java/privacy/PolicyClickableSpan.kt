package privacy

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity

/**
 * A link of the storage permission screen's policy line: the first (index 0) opens the terms of
 * use, the others the privacy policy, in the privacy web screen.
 */
class PolicyClickableSpan(private val activity: Activity, private val index: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        val info = PrivacyManager.info
        val url = if (index == 0) info?.termsOfUse() else info?.privacyPolicy()
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("URL", url ?: ""))
    }
}
