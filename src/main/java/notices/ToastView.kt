/*
 * A FrameLayout that shows one message at a time: each showMessage call clears its children and
 * inflates the toast layout afresh. It sets the text and, on request, a 160 dp bottom padding on
 * the host frame.
 */
package notices

import selnevia.instagram.video.downloader.photo.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

class ToastView(context: Context) : FrameLayout(context) {

    fun showMessage(message: CharSequence, withPadding: Boolean) {
        // runCatching swallows any failure, such as a null from the !! lookups. The view is then
        // left empty, because its children were already removed.
        runCatching {
            removeAllViews()
            val view = LayoutInflater.from(context).inflate(R.layout.toast_view, null as ViewGroup?)
            val textView = view.findViewById<TextView>(R.id.toast_text)!!
            textView.text = message

            if (withPadding) {
                val host = view.findViewById<FrameLayout>(R.id.toast_host)!!
                val offset = SizeUtils.dp2px(160.0f)
                host.setPadding(0, 0, 0, offset)
            }

            // -2 is WRAP_CONTENT for both width and height.
            addView(view, LinearLayout.LayoutParams(-2, -2))
        }
    }
}
