/*
 * Watches the link input of a HomeFragment, resetting the text colour to the primary text colour
 * and refreshing the clear and paste icons after every edit.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.binding.InputBarBaseBinding

class LinkTextWatcher(val dialog: HomeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val context = dialog.context
        // Skips the colour reset when the fragment has no context; the icons still update.
        if (context != null) {
            val color = ContextCompat.getColor(context, R.color.text_primary)
            (dialog.binding as InputBarBaseBinding).etLinkInput.setTextColor(color)
        }
        dialog.updateClearPasteVisibility()
    }
}
