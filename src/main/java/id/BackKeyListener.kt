package id

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back on the login dialog first goes back in the login page's history; with no history left the
 * key goes on to the dialog (onBackPressed).
 */
class BackKeyListener(private val dialog: LoginDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action != KeyEvent.ACTION_UP) return dialog.canGoBackInPage()
        return dialog.goBackInPage()
    }
}
