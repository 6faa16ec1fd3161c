/*
 * Builds its views in onCreate, so they exist only once the dialog is first shown. Button texts
 * replace the layout's texts only when they are non-empty. Both clicks are debounced, and each
 * closes the dialog before running its callback.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.binding.DialogConfirmBinding
import app.click.ClickDebouncer

/**
 * A message with a cancel and an OK button; each button dismisses the dialog, then runs its
 * callback.
 */
class ConfirmDialog(
    context: Context,
    private val message: CharSequence?,
    private val cancelText: CharSequence?,
    private val okText: CharSequence?,
) : AppCompatDialog(context) {

    /**
     * May be set at any time before the click; a null callback makes the button only close the
     * dialog.
     */
    var onCancelClick: (() -> Unit)? = null
    var onOkClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = message
        // The description and the image are hidden, so only the message and the buttons show.
        binding.tvDesc.visibility = View.GONE
        binding.ivImage.visibility = View.GONE
        // A null or empty text keeps the text the layout already has.
        if (!cancelText.isNullOrEmpty()) binding.tvCancel.text = cancelText
        if (!okText.isNullOrEmpty()) binding.tvConfirm.text = okText
        // Clicks within 500 ms of the previous one are ignored, so a double tap runs the callback
        // once.
        ClickDebouncer.setDebouncedClick(500, {
            // The dialog is dismissed first, so the callback runs after it is gone.
            dismiss()
            onCancelClick?.invoke()
        }, binding.tvCancel)
        ClickDebouncer.setDebouncedClick(500, {
            dismiss()
            onOkClick?.invoke()
        }, binding.llConfirm)
    }
}
