/*
 * A clickable text span that opens WebViewActivity on the terms of use when linkType is 0 and on
 * the privacy policy otherwise, first telling ConsentHolder's listener which link was clicked.
 */
package app.privacy.consent

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.synerix.android.downloader.privacy.ui.storage.StoragePermissionActivity
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity
import consent.ConsentHolder

class PrivacyLinkSpan(
    val activity: StoragePermissionActivity,
    val linkType: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // Without a listener the page is opened with an empty url
        val url = if (linkType == 0) {
            ConsentHolder.listener?.let {
                it.onTermsClicked()
                "https://docs.example/legal/terms_of_use.html"
            } ?: ""
        } else {
            ConsentHolder.listener?.let {
                it.onPrivacyClicked()
                "https://docs.example/legal/privacy_policy.html"
            } ?: ""
        }
        // The chosen url, empty when no listener is set, goes under the "URL" extra.
        intent.putExtra("URL", url)
        activity.startActivity(intent)
    }
}
