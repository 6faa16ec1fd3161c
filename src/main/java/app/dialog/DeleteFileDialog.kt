/*
 * Builds a delete-confirmation dialog from a check box row layout and seeds the check box from the
 * shared preference "is_delete_local_file", which is true when unset. Clicks on the row, the
 * delete view and the cancel view go through debounced listeners, and the delete listener also
 * receives the caller's BooleanCallback. The check box listener is attached before its state is
 * set, and onStart then sizes the window to 80% of the screen width.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.binding.CheckBoxRowBinding
import app.dialog.parse.DialogClickListener
import app.challenge.PromptClickListener
import events.EventBus
import app.parse2.MultiActionTask
import app.ui.listeners.ActionClickListener
import app.util.BooleanCallback
import app.util.CommonPrefs
import app.click.ClickDebouncer

class DeleteFileDialog(context: Context, listener: BooleanCallback?) : BaseDialog(context, R.style.CommonDialogTheme) {

    val cancelable: Boolean = true

    @JvmField
    val binding: CheckBoxRowBinding

    @JvmField
    var deleteLocalFile: Boolean

    init {
        val from = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(from, R.layout.check_box_row, null, false, null)
        deleteLocalFile =
            CommonPrefs.getCommonBoolean(context, "is_delete_local_file", true)
        val bus = EventBus.instance
        val stuff = MultiActionTask(this, 17)
        bus.post(stuff)
        setContentView(binding.root)
        val deleteFileRow = binding.clDeleteFile
        ClickDebouncer.setOnDebouncedClickListener(200, ActionClickListener(this, 5), deleteFileRow)
        val delete = binding.tvDelete
        val stuff2 = DialogClickListener(2, this, listener)
        ClickDebouncer.setOnDebouncedClickListener(500, stuff2, delete)
        val cancel = binding.tvCancel
        val func = PromptClickListener(this, 6)
        ClickDebouncer.setOnDebouncedClickListener(500, func, cancel)
        val bindingCheckBox = binding.checkBox
        val checkedToggle = DeleteLocalFileToggleListener(this, context)
        // Attaching before setChecked means a stored true, which differs from the unchecked
        // default, fires the toggle listener once; a stored false changes nothing and fires
        // nothing.
        bindingCheckBox.setOnCheckedChangeListener(checkedToggle)
        bindingCheckBox.setChecked(deleteLocalFile)
    }

    public override fun onStart() {
        super.onStart()
        val window = this.window
        if (window != null) {
            val context = this.getContext()
            val metrics = DisplayMetrics()
            val wm = context.getSystemService("window") as WindowManager
            wm.getDefaultDisplay().getMetrics(metrics)
            // For example, a screen 1080 px wide gives 864 px; the height of -2 is wrap content.
            val width = (metrics.widthPixels.toDouble() * 0.8).toInt()
            window.setLayout(width, -2)
        }
        if (!cancelable) {
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
        }
    }

    @SuppressLint("DialogCompatIssue")
    override fun show() {
        // Returning early makes a second show call on a visible dialog do nothing.
        if (this.isShowing()) {
            return
        }
        super.show()
    }
}
