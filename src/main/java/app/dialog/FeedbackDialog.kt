/*
 * Shows a bottom sheet whose content view is set at construction from an inflated binding.
 * onCreate then logs "feedback_show" and binds the close and submit views through ClickDebouncer
 * with 500, each handler receiving this dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.callbacks.ClickHandler
import app.core.EventTracker
import app.dispatch5.SettingsClickHandler
import app.click.ClickDebouncer
import app.binding.AbstractSearchBinding
import selnevia.instagram.video.downloader.photo.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackDialog(val mContext: Context) :
    BottomSheetDialog(mContext, R.style.bottom_sheet_dialog_style) {
    @JvmField
    val binding: AbstractSearchBinding

    /** Java callers read both the field and this getter. */
    fun getBinding(): AbstractSearchBinding = binding

    init {
        this.binding =
            AbstractSearchBinding.inflate(LayoutInflater.from(mContext), null, false)
        // Set in init rather than onCreate, so the binding's views are attached as soon as the
        // object is built.
        setContentView(this.binding.getRoot())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("feedback_show", null as Bundle?)
        ClickDebouncer.bind(
            500,
            ClickHandler(
                this, 10
            ),
            this.binding.ivClose
        )
        ClickDebouncer.bind(
            500,
            SettingsClickHandler(
                this, 9
            ),
            this.binding.tvSubmit
        )
    }
}
