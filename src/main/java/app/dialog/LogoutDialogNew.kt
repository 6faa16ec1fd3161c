package app.dialog

import android.app.AlertDialog
import android.content.Context
import selnevia.instagram.video.downloader.photo.R

/** Asks before logging the Instagram account out of the in-app web page; [onLogout] runs on "Log out". */
class LogoutDialogNew(
    context: Context,
    private val onLogout: () -> Unit
) : AlertDialog(context) {

    init {
        setMessage(context.getString(R.string.ins_logout_confirm))
        setButton(BUTTON_POSITIVE, context.getString(R.string.ins_logout)) { dialog, _ ->
            dialog.dismiss()
            onLogout()
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.privacy_cancel)) { dialog, _ -> dialog.dismiss() }
    }
}
