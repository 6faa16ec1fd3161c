/*
 * Full-screen message dialog that shows an optional text. When cancelOnTouchOutside is false,
 * neither an outside touch nor back closes it.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

class MessageDialog(activity: Activity, val message: String?, val cancelOnTouchOutside: Boolean) : BaseDialog(
    activity,
    R.style.MessageDialogTheme
) {

    init {
        // Clearing this flag lets the focusable dialog window interact with the input method.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.message_dialog)

        // A null message keeps the layout's own text.
        message?.let {
            val tvMessage = findViewById<TextView>(R.id.abstract_banner_ad_view11)
            tvMessage?.text = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the window is attached.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (!cancelOnTouchOutside) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
