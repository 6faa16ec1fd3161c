/*
 * Clickable text span that opens the privacy policy page in InsWebViewActivity using the
 * fragment's context, after disabling ResumeGate. Any error from the launch is printed and
 * reported to Analytics instead of thrown.
 */
package app.dialog

import Dc.DeferredThunk
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import pc.ResumeGate
import app.core.EventTracker as Analytics

class PrivacyPolicySpan(private val fragment: GuideFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = fragment.context
        lazy(DeferredThunk(19))
        ResumeGate.setEnabled(false)
        try {
            InsWebViewActivity.start(
                context,
                "https://legal.example/default/privacy_policy.html",
                ""
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            Analytics.logException(e)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super applies the default link look, including the underline; only the color is replaced
        // with gray.
        ds.color = Color.parseColor("#999999")
    }
}
