package app.handlers

import android.view.View
import androidx.core.os.bundleOf
import app.core.EventTracker
import app.dialog.LoginVipDialog
import id.LoginDialog

/**
 * Clicks of the login/VIP prompt, picked by kind. Kind 7 (the only one built) is the login row:
 * the prompt closes and the Instagram login dialog opens on the same screen.
 */
class IndexedClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = target as LoginVipDialog
        EventTracker.logEvent("login_vip_click_login", bundleOf("type" to dialog.type))
        dialog.dismissSafely()
        LoginDialog.show(dialog.act, null, "LoginVipDialog")
    }
}
