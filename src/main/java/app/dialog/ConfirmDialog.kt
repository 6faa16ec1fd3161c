/*
 * Shows a dialog with a title and up to two buttons, cancel and OK, whose texts come from the
 * constructor. onCreate attaches the binding and wires both buttons through setDebounceClick, and
 * onStart sizes the window. Each click handler reads confirmListener or cancelListener at tap
 * time, so a listener assigned after the dialog is shown still takes effect.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.QuadTextRowBinding
import app.click.ClickDebouncer.setDebouncedClick as setDebounceClick
import selnevia.instagram.video.downloader.photo.R

class ConfirmDialog(
    mContext: Context, private val title: String?,
    private val cancelStr: CharSequence,
    private val confirmStr: CharSequence,
    private val showCancel: Boolean
) : BaseDialog(mContext, R.style.Kt2_Theme_Dialog) {

    private val showConfirm: Boolean = true
    /**
     * Inflated once, at construction, so onCreate only has to attach its root.
     */
    private val binding = QuadTextRowBinding.inflate(LayoutInflater.from(context))
    @JvmField
    var confirmListener: DialogInterface.OnClickListener? = null
    @JvmField
    var cancelListener: DialogInterface.OnClickListener? = null

    /** The cancel listener in the getter form the cancel click reads. */
    fun getCancelListener(): DialogInterface.OnClickListener? = cancelListener

    /** The listeners in the setter form the welfare dialogs use. */
    fun setConfirmListener(listener: DialogInterface.OnClickListener?) {
        confirmListener = listener
    }

    fun setCancelListener(listener: DialogInterface.OnClickListener?) {
        cancelListener = listener
    }

    init {
        // Runs in the constructor, before onCreate; a null window skips the flag change.
        val window = window
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
    }

    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        val tvTitle = binding.fourthText
        tvTitle.text = title
        val tvContent = binding.tvContent
        // The body text is cleared and hidden on every create, so only the title and buttons ever
        // show.
        tvContent.text = null
        tvContent.visibility = View.GONE
        val tvCancel = binding.tvCancel
        tvCancel.text = cancelStr
        val tvOK = binding.tvOK
        tvOK.text = confirmStr
        setDebounceClick(500, View.OnClickListener {
            // cancelListener hears BUTTON_NEGATIVE; cancel() then fires any cancel listener set on
            // the dialog and dismisses. The OK button calls confirmListener and dismisses.
            cancelListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            this.cancel()
        }, tvCancel)
        setDebounceClick(500, View.OnClickListener {
            // The listener runs before dismiss. Using dismiss rather than cancel means no cancel
            // listener set on the dialog fires on OK.
            confirmListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            this.dismiss()
        }, tvOK)
        tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        tvOK.visibility = if (showConfirm) View.VISIBLE else View.GONE
        // showConfirm is always true, so this centering happens only when showCancel is false and
        // the cancel button is hidden.
        if (!showConfirm || !showCancel) {
            tvTitle.gravity = Gravity.CENTER
            tvContent.gravity = Gravity.CENTER
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window?.run {
            // 300 dp converted to pixels and rounded: at density 2.75 it is 825.5, truncated to
            // 825; at density 2.0 it is 600.
            val width = (300f * this@ConfirmDialog.context.resources.displayMetrics.density + 0.5f).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT  //设置高度自适应包裹内容
            setLayout(width, height)
        }
    }
}
