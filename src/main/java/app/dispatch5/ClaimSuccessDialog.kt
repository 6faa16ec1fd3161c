/*
 * A dialog that shows a reward message, logs its show and hide events with the fixed type "NoAds",
 * and sizes its window to the screen width less 60dp. The binding is inflated when the dialog is
 * constructed. onCreate then sets the binding as the content, fills the message, clamps the width
 * of the task-completed label and attaches the debounced close, claim and info clicks. onStart
 * applies the window size after onCreate has built the content. dismiss cancels the animator, if
 * one is set, after the parent dismiss.
 */
package app.dispatch5

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.action.DeferredAction
import app.binding.ThreeImageBaseBinding
import events.EventBus
import app.callbacks.ClickHandler
import app.callbacks.DispatchClickListener
import app.core.EventTracker
import app.dialog.BaseDialog
import app.dispatch.ExecutorFactory
import app.tasks.CallbackRunner
import app.util.ScreenMetrics
import app.click.ClickDebouncer.setDebouncedClickListener

class ClaimSuccessDialog(
    val mContext: Context,
    val message: String,
    val rewards: ArrayList<*>,
    @JvmField
    val listener: DeferredAction
) : BaseDialog(mContext, app.R.style.DialogStyle) {

    @JvmField
    val source = "NoAds"
    @JvmField
    val binding: ThreeImageBaseBinding
    @JvmField
    var animator: ObjectAnimator? = null
    /**
     * The 60dp is rounded to the nearest pixel by adding 0.5 before truncating. At density 3 that
     * is 180.5, which becomes 180, so a 1080px screen gives 900. The same width bounds the label
     * and sizes the window.
     */
    val contentWidth = ScreenMetrics.screenWidth - (60.0f * context.resources.displayMetrics.density + 0.5f).toInt()

    init {
        binding = ThreeImageBaseBinding.inflate(LayoutInflater.from(context))
    }

    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
        EventTracker.logEvent(
            "welfare_claim_dialog_hide",
            Bundle().apply {
                putString("type", source)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventTracker.logEvent(
            "welfare_claim_dialog_show",
            Bundle().apply {
                putString("type", source)
            }
        )

        with(binding) {
            detailText.text = message
            val textPaint = Paint().apply {
                textSize = ExecutorFactory.dp(mContext, 16f).toFloat()
            }

            // Measured with a new Paint that only has its text size set, so the label's own
            // typeface has no effect on the result.
            val detailTextWidth = textPaint.measureText(mContext.getString(app.R.string.welfare_hours_remaining)).toInt() +
                    ExecutorFactory.dp(mContext, 5f)

            val maxWidth = contentWidth - ExecutorFactory.dp(mContext, 120f)
            val minWidth = ExecutorFactory.dp(mContext, 100f)

            // Limit the label to the available space, but never below the minimum width
            var targetWidth = if (detailTextWidth > maxWidth) maxWidth else detailTextWidth
            // The minimum is applied after the maximum, so it wins when they conflict. At density
            // 3 with contentWidth 900, the maximum is 540 and the minimum is 300: a measured 600
            // becomes 540 and a measured 200 becomes 300.
            if (targetWidth < minWidth) {
                targetWidth = minWidth
            }

            EventBus.taskExecutor.execute(WidthEvent(detailTextWidth, maxWidth, minWidth, targetWidth))

            tvTaskCompleted.apply {
                layoutParams = layoutParams.apply {
                    width = targetWidth
                }
            }
            // View.post queues the runner for a later main-thread pass instead of running it
            // during onCreate.
            container.post(CallbackRunner(this@ClaimSuccessDialog, 2))
            ivClose.setDebouncedClickListener(DispatchClickListener(this@ClaimSuccessDialog, 3))
            tvClaim.setDebouncedClickListener(ClickHandler(this@ClaimSuccessDialog, 2))
            ivInfo.setDebouncedClickListener(SettingsClickHandler(this@ClaimSuccessDialog, 0))
        }
    }

    override fun onStart() {
        super.onStart()
        // Height wraps the content. Touches outside do not close the dialog, but it stays
        // cancelable, so the back key can still close it.
        window?.setLayout(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
}
