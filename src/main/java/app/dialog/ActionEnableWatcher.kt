/*
 * Keeps the rename dialog's rename button enabled only while the watched text is non-empty,
 * rechecking after every edit.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

class ActionEnableWatcher(
    val dialog: RenameAudioDialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val action = dialog.findViewById<View?>(R.id.action_rename)
        // A null text counts as empty and disables the button.
        action?.isEnabled = !TextUtils.isEmpty(s)
    }
}
