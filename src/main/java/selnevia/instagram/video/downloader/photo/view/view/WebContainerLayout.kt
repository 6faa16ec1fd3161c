/*
 * Layout that inflates its web container binding into itself and shows the remote-configured login
 * URL with its first eight characters tinted in the primary action color. The listener, URL and
 * activity fields are only held here for callers to set.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.RemoteConfig
import databinding.WebContainerBinding
import selnevia.instagram.video.downloader.photo.R

class WebContainerLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val dataBinding: WebContainerBinding
    var loginListener: LoginListener? = null
    var sourceUrl: String? = null
    var activity: Activity? = null

    interface LoginListener {
    }

    init {
        dataBinding = WebContainerBinding.inflate(LayoutInflater.from(getContext()), this, true)
        val text = RemoteConfig.getString("ins_login_url", "https://www.instagram.com/")
        val spannableString = SpannableStringBuilder(text)
        // Highlight the scheme part of the url
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_primary_action)), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        dataBinding.tvLoginUrl.text = spannableString
    }
}
