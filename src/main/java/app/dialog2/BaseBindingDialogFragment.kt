/*
 * Base for data-binding dialogs anchored to the bottom of the screen. onCreate applies a no-title
 * style with the common theme, onCreateView stores the binding from the subclass's inflateBinding,
 * and onViewCreated configures the window and cancel rules before calling setupViews. The
 * lifecycle overrides are final, so subclasses customize only through those two abstract methods.
 */
package app.dialog2

import selnevia.instagram.video.downloader.photo.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import app.dialog.HomeFragment
import app.dispatch2.WindowDecorHelper
import app.feedback.FeedbackCallback

abstract class BaseBindingDialogFragment<B : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so setupViews can read it, but reading it before then throws.
     */
    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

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
                    window.setWindowAnimations(R.style.DialogBottomAnimation)
                    // Full screen width (-1) and content height (-2); gravity 80 below pins the
                    // window to the bottom.
                    window.setLayout(-1, -2)
                    window.setDimAmount(0.7f)
                    WindowDecorHelper.attachDecor(window.decorView)
                    window.setGravity(80)
                }
            // Only HomeFragment ignores taps outside the dialog.
            dialog.setCanceledOnTouchOutside(this !is HomeFragment)
            dialog.setCancelable(true)
        }
        getDialog()?.setOnKeyListener(DialogKeyListener(this))
        setupViews()
    }
}
