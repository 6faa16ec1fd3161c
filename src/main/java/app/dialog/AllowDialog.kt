package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickDebouncer
import app.dispatch5.ActionClickListener
import app.dispatch5.ViewClickHandler
import selnevia.instagram.video.downloader.photo.R

/**
 * Asks the user to allow the app to change system settings (needed to set a ringtone). Allow runs
 * [onAllowCallback] and closes; close runs [onCloseCallback] and closes.
 */
class AllowDialog(activity: Activity, onClose: Function0<*>?, onAllow: Function0<*>?) :
    BaseDialog(activity, R.style.CommonDialogTheme) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val onCloseCallback: Function0<Unit>? = onClose as Function0<Unit>?

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val onAllowCallback: Function0<Unit>? = onAllow as Function0<Unit>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_allow_settings)
        ClickDebouncer.setDebouncedClick(500, ActionClickListener(this, 12), findViewById<TextView>(R.id.tvAllow)!!)
        ClickDebouncer.setDebouncedClick(500, ViewClickHandler(this, 9), findViewById<TextView>(R.id.tvClose)!!)
    }

    override fun onStart() {
        super.onStart()
        // 300 dp wide, as tall as its content.
        val width = (300f * context.resources.displayMetrics.density + 0.5f).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
    }
}
