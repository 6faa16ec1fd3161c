/*
 * Shows a small message dialog. The constructor inflates the layout, displays the given text (or
 * an empty string when it is null) and binds the OK view through ClickDebouncer with 500. onStart
 * sizes the window to 80% of the display width with wrapped height, and show() ignores calls while
 * already visible.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import app.action.ClickDispatcher
import app.click.ClickDebouncer
import app.binding.TwoTextBinding
import selnevia.instagram.video.downloader.photo.R

class MessageDialog4(context: Context, message: kotlin.String?) :
    BaseDialog(context, R.style.dialog_style_transparent) {
    val dismissible = true

    init {
        val binding = TwoTextBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        setContentView(binding.getRoot())
        (if (message != null) message else "").also { binding.messageText.setText(it) }
        ClickDebouncer.bind(
            500,
            ClickDispatcher(
                this, 13
            ),
            binding.tvOK
        )
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            // For example, a 1080 px wide display gives 864 px; -2 is WRAP_CONTENT for the height.
            val width = (displayMetrics.widthPixels * 0.8).toInt()
            window.setLayout(width, -2)
        }
        if (!dismissible) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    @SuppressLint("DialogCompatIssue")
    override fun show() {
        if (isShowing()) return
        super.show()
    }
}
