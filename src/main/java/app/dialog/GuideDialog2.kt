/*
 * Shows a guide dialog with an image layout. Its content area calls a caller-supplied action
 * through a listener, and its close icon is debounced at 500 ms. The top image is hidden when the
 * host is a ZenroToActivity in landscape. onStart sets the width from the shorter screen side, and
 * show logs "download_guide_dialog_show" only when the dialog is not already visible.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.ImageLayoutBinding
import app.callbacks2.ClickActionListener
import app.core.EventTracker
import app.dispatch5.ActionClickListener
import app.immersive.BaseImmersiveActivity
import app.click.ClickDebouncer
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class GuideDialog2(context: Context, listener: () -> Any?) : BaseDialog(context, R.style.CommonDialogTheme) {

    val cancelable: Boolean = true

    init {
        val from = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ImageLayoutBinding>(from, R.layout.image_layout, null, false, null)
        setContentView(binding.getRoot())
        val content = binding.contentLayout
        // The content area uses a plain click listener, so repeated taps are not debounced.
        val stuff = ClickActionListener(1, this, listener)
        content.setOnClickListener(stuff)
        val close = binding.ivClose
        val func = ActionClickListener(this, 10)
        ClickDebouncer.setOnDebouncedClickListener(500, func, close)
        // Only a ZenroToActivity host is checked for landscape. Any other context is treated
        // as portrait.
        var result: BaseImmersiveActivity? = null
        if (context is ZenroToActivity) {
            result = context
        }
        val landscape = if (result != null && result.isLandscape()) {
            1
        } else {
            0
        }
        val image = binding.ivTop
        // 8 is GONE and 0 is VISIBLE.
        image.setVisibility(if (landscape != 0) 8 else 0)
    }

    public override fun onStart() {
        super.onStart()
        val window = this.window
        if (window != null) {
            val metrics = Resources.getSystem().getDisplayMetrics()
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            // Using the shorter side keeps the width the same in both orientations: 2400 by 1080
            // gives 1080, and 1080 times 0.8 is 864 px.
            val maxWidth = if (widthPixels > heightPixels) heightPixels else widthPixels
            val width = (maxWidth.toDouble() * 0.8).toInt()
            window.setLayout(width, -2)
        }
        if (!cancelable) {
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
        }
    }

    @SuppressLint("DialogCompatIssue")
    override fun show() {
        if (this.isShowing()) {
            return
        }
        // The event is logged after the showing check, so repeated calls log once per actual show.
        EventTracker.logEvent("download_guide_dialog_show", null)
        super.show()
    }
}
