/*
 * Base for data-binding dialogs shown as a Material bottom sheet. onCreateDialog replaces the
 * parent's plain dialog with a BottomSheetDialog and tunes its behavior from the open properties.
 * onCreateView stores the binding from inflateBinding, and onViewCreated dims the window, sets
 * cancel rules and a key listener, then calls setupViews. No window animation or layout is set
 * here, so the sheet keeps its own.
 */
package app.dialog2

import selnevia.instagram.video.downloader.photo.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import app.dispatch2.WindowDecorHelper
import app.feedback.FeedbackCallback
import app.ui.postselect.ParseSelectDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Standard bottom-sheet dialog. Configure via overridable open methods. */
abstract class BaseBottomSheetFragment<B : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Set in onCreateView before setupViews runs; reading it sooner throws.
     */
    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

    open val cancelOnTouchOutside: Boolean
        get() = this !is ParseSelectDialog

    /**
     * Used as the sheet's peek height in pixels when above zero; the default 0 keeps the library's
     * own peek height.
     */
    open val debugAddBehaviorTask: Int
        get() = 0

    /**
     * When false, as for ParseSelectDialog by default, the sheet cannot be hidden and any drag is
     * pushed back to the expanded state.
     */
    open val addBehaviorTask: Boolean
        get() = this !is ParseSelectDialog

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.BottomSheetDialogTheme)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getTheme() here returns the style chosen by setStyle in onCreate, which runs before the
        // dialog is created.
        val dialog = BottomSheetDialog(requireContext(), getTheme())
        val peekHeight = debugAddBehaviorTask
        if (peekHeight > 0) {
            dialog.behavior.setPeekHeight(peekHeight)
        }
        if (!addBehaviorTask) {
            // A non-hideable sheet cannot be swiped down into the hidden state.
            dialog.behavior.setHideable(false)
            val behavior = dialog.behavior
            // Puts the sheet back into state 3 whenever it enters state 1.
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, slideOffset: Float) {}

                override fun onStateChanged(view: View, state: Int) {
                    if (state == 1) {
                        dialog.behavior.setState(3)
                    }
                }
            }
            behavior.addBottomSheetCallback(callback)
        }
        return dialog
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
                    window.setDimAmount(0.7f)
                    WindowDecorHelper.attachDecor(window.decorView)
                }
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            dialog.setCancelable(true)
        }
        getDialog()?.setOnKeyListener(BottomSheetKeyListener(this))
        setupViews()
    }
}
