/*
 * A non-cancellable confirmation dialog with a title, an optional tip line, and allow and cancel
 * buttons. Each button runs the caller's lambda before dismissing. When shown, it is sized to 80%
 * of the screen width.
 */
package app.ui.callbacks

import selnevia.instagram.video.downloader.photo.R
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import click.throttleClick
import common.TextRes
import databinding.DialogPermissionBinding
import app.dialog.BaseDialog

internal class PermissionRationaleDialog(
    context: FragmentActivity,
    title: String,
    rationale: String,
    onAllow: () -> Unit,
    onCancel: () -> Unit,
) : BaseDialog(context, R.style.CommonDialogTheme) {

    init {
        val binding = DialogPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title
        val tvAllow = binding.tvAllow
        // Only a non-empty tip is shown, and then the allow button is relabelled to the
        // go-to-settings text.
        if (rationale.length > 0) {
            val tvRationale = binding.tvRationale
            tvRationale.visibility = View.VISIBLE
            tvRationale.text = rationale
            tvAllow.text = TextRes.getString(context, R.string.art_permission_go_settings)
        }
        // The caller's lambda runs before dismiss(), so a lambda that starts an activity does so
        // while the dialog is still up.
        throttleClick(500, {
            onAllow()
            dismiss()
        }, tvAllow)
        throttleClick(500, {
            onCancel()
            dismiss()
        }, binding.tvCancel)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // 1024 = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window?.setFlags(1024, 1024)
        window?.let { dialogWindow ->
            val metrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(metrics)
            // The width is 80% of the display, so a 1080 px screen gives 864 px; -2 keeps the
            // height wrapped to the content.
            dialogWindow.setLayout((metrics.widthPixels * 0.8).toInt(), -2)
        }
        setCanceledOnTouchOutside(false)
        // This overrides the init's setCancelable(false), so the back key can dismiss the dialog,
        // but outside touches still cannot. A back-key dismissal runs neither onAllow nor
        // onCancel.
        setCancelable(true)
    }

}
