/*
 * Base for data-binding dialogs given an explicit window size, a scale animation and stronger
 * dimming. onCreateView stores the binding from inflateBinding, and onViewCreated sizes the window
 * from width and height, applies the cancel rules from the overridable predicates, sets a key
 * listener and then calls setupViews. Each final value passes through two layers of open members,
 * so a subclass may override either layer.
 */
package app.dialog2

import selnevia.instagram.video.downloader.photo.R
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import app.dispatch2.WindowDecorHelper
import app.feedback.FeedbackCallback
import app.paywall.FestivalDiscountDialog

/** Dialog with a measured width/height. Override the open methods to configure. */
abstract class BaseSizedDialogFragment<B : ViewDataBinding> : BaseDialogFragment() {

    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

    /**
     * 83.3% of the full display width from system metrics; on a 1080-pixel-wide screen this gives
     * 899 pixels after truncation.
     */
    open val dialogWidth: Int
        get() = (Resources.getSystem().getDisplayMetrics().widthPixels * 0.833f).toInt()

    /**
     * -2 lets the window wrap its content height.
     */
    open val dialogHeight: Int
        get() = -2

    /**
     * FestivalDiscountDialog alone turns this off, so a back press does not cancel it; the same
     * subclass also ignores outside taps below.
     */
    open val isResetEnabled: Boolean
        get() = this !is FestivalDiscountDialog

    open val cancelOnTouchOutside: Boolean
        get() = this !is FestivalDiscountDialog

    // The names the subclasses override: size, outside taps and back.
    open val width: Int
        get() = dialogWidth

    open val height: Int
        get() = dialogHeight

    open val cancelableOnTouchOutside: Boolean
        get() = cancelOnTouchOutside

    open fun isDialogCanceledOnTouchOutside(): Boolean = cancelableOnTouchOutside

    open fun isDialogCancelable(): Boolean = isResetEnabled

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.CommonDialogTheme)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.getRoot()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDialog()?.let { dialog ->
            dialog.getWindow()
                ?.let { FeedbackCallback(it, 7) }
                ?.let { holder ->
                    val window = holder.value as Window
                    window.setWindowAnimations(R.style.DialogScaleAnimation)
                    window.setLayout(width, height)
                    // Dims to 0.8, darker than the 0.7 used by the bottom-anchored and
                    // bottom-sheet bases.
                    window.setDimAmount(0.8f)
                    WindowDecorHelper.attachDecor(window.decorView)
                }
            dialog.setCanceledOnTouchOutside(isDialogCanceledOnTouchOutside())
            dialog.setCancelable(isDialogCancelable())
        }
        getDialog()?.setOnKeyListener(SizedDialogKeyListener(this))
        setupViews()
    }
}
