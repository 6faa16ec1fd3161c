package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickDebouncer
import app.core.EventTracker
import selnevia.instagram.video.downloader.photo.R

/**
 * The statement the browser menus open under "signature": what the app is and how downloaded
 * content may be used. OK closes it.
 */
class SignatureDialog(activity: Activity) : BaseDialog(activity, R.style.CommonDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_signature)
        findViewById<TextView>(R.id.tvTitle)?.setText(R.string.ins_signature_signature)
        findViewById<TextView>(R.id.tvContent)?.setText(R.string.signature_dialog_content)
        ClickDebouncer.setDebouncedClick(500, { dismissSafely() }, findViewById<TextView>(R.id.tvOK)!!)
    }

    override fun onStart() {
        super.onStart()
        val width = (300f * context.resources.displayMetrics.density + 0.5f).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {
        if (isShowing) return
        super.show()
        EventTracker.logEvent("signature_dialog_show", null)
    }
}
