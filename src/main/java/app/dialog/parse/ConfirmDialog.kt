/*
 * Shows a confirm-or-cancel dialog whose title and confirm label are hidden when empty and whose
 * description and image are always hidden; each button dismisses the dialog before running its
 * optional callback.
 */
package app.dialog.parse

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.binding.DialogConfirmBinding
import app.dialog.BaseDialog
import app.click.ClickDebouncer
import selnevia.instagram.video.downloader.photo.R

class ConfirmDialog(
    context: Context,
    title: String?,
    confirmText: String?,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?
) : BaseDialog(context, R.style.DialogDefaultTheme2) {

    init {
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindText(binding.tvTitle, title)

        binding.tvDesc.visibility = View.GONE

        bindText(binding.tvConfirm, confirmText)

        binding.ivImage.visibility = View.GONE

        // Both buttons debounce clicks at 500 ms; a null callback only dismisses.
        ClickDebouncer.setDebouncedClick(500, {
            dismiss()
            onConfirm?.invoke()
        }, binding.llConfirm)
        ClickDebouncer.setDebouncedClick(500, {
            dismiss()
            onCancel?.invoke()
        }, binding.tvCancel)
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val displayMetrics = DisplayMetrics()
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
            display.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            // Width is 80% of the default display's pixel width, recomputed on every start.
            it.setLayout((screenWidth * 0.8).toInt(), -2)
        }
        // Outside touches are ignored while cancelling stays enabled.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    companion object {
        @JvmStatic
        fun bindText(view: TextView, text: String?) {
            // Null and empty text both hide the view; otherwise the text is set and visibility is
            // left unchanged.
            if (text.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.text = text
            }
        }
    }
}
