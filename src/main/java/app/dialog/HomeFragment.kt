/*
 * Runs the link-input dialog on the main screen. It fills the link field from the clipboard, keeps
 * the clear and paste icons in step with the field, and wires its buttons to handlers. A
 * ClipboardTimer owned by the dialog is posted 500 ms after each resume and removed on dismiss, so
 * at most one run is pending while the dialog is up. LinkTextWatcher calls back into
 * updateClearPasteVisibility on each edit, and showOpenLinkDialog builds a separate two-button
 * dialog for a given link.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.action.EventHandler
import app.binding.InputBarBaseBinding
import app.binding.TwoPanelBinding
import app.callbacks2.ActionLambda
import app.callbacks2.ActionLambda2
import app.callbacks2.ActionLambda3
import app.callbacks2.LogMessageLambda
import app.clipboard.ClipboardTimer
import app.core.ClipboardUtils
import app.core.EventTracker
import app.core.LinkPatterns
import app.core.ViewUtils2
import app.dialog.parse.ActionClickListener
import app.dialog.parse.DialogClickListener
import app.dialog.parse.LayoutClickListener
import app.dialog.parse.SizedDialog
import app.dialog2.BaseBindingDialogFragment
import app.dispatch5.DispatchFunction
import app.parse.StartupThunk
import app.parse.SwitchSupplier
import app.task.CallbackDispatcher
import app.task.UnaryCallback
import app.ui.callbacks.ActionDispatcher
import app.host.DialogHost
import app.view.ViewClickBinder
import app.click.ClickDebouncer
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.toast.ToastManager

class HomeFragment(val mainActivity: MainActivity) : InputDialog(mainActivity), ClipboardLinkDialog {

    /** The main screen the dialog was opened from (the link is parsed there). */
    @JvmField
    val activity: MainActivity = mainActivity

    /**
     * Holds the last URL extracted by pasteFromClipboard; it is null when the clipboard held none.
     */
    @JvmField
    var clipboardLink: String? = null
    val clipboardTimer = ClipboardTimer(mainActivity, ActionLambda2(this, 4))

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removing the pending runnable stops the timer from firing after the dialog is gone.
        clipboardTimer.handler.removeCallbacks(clipboardTimer.runnable);
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val inputBinding = DataBindingUtil.inflate<InputBarBaseBinding>(
            inflater, R.layout.input_bar_base, container, false, null
        )
        // Uses the view lifecycle owner, so bound data follows the view's lifetime rather than the
        // fragment's.
        inputBinding.setLifecycleOwner(viewLifecycleOwner)
        return inputBinding
    }

    override fun setupViews() {
        // Passing false fills the field without a toast or event when the clipboard has no link on
        // opening.
        pasteFromClipboard(false)
        updateClearPasteVisibility()

        // Every cast here assumes inflateBinding produced an InputBarBaseBinding, which it always
        // does.
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).ivQuestion, EventHandler(this, 6))
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).ivClose, ActionLambda(this, 2))
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).ivPaste, DispatchFunction(this, 6))
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).ivClear, ActionLambda3(this, 6))
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).btnDownload, ActionDispatcher(this, 8))
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).btnOpenIns, UnaryCallback(this, 7))
        ViewClickBinder.setOnClick((binding as InputBarBaseBinding).btnOpenFb, CallbackDispatcher(this, 9))

        val textWatcher = LinkTextWatcher(this)
        (binding as InputBarBaseBinding).etLinkInput.addTextChangedListener(textWatcher)
    }

    /**
     * Each button of the two-panel dialog gets its own listener debounced at 500 ms; the cancel
     * listener wraps a SwitchSupplier rather than a callback on this dialog.
     */
    fun showOpenLinkDialog(lnk: String) {
        val onOpenIns = StartupThunk(this, 23)
        val onOpenFb = LogMessageLambda(this, 16)
        val onCancel = SwitchSupplier(16)

        val context = mainActivity
        val dialog = SizedDialog(context, R.style.Dialog)
        val m3binding = DataBindingUtil.inflate<TwoPanelBinding>(
            dialog.layoutInflater,
            R.layout.two_panel, null, false, null
        )
        dialog.setContentView(m3binding.root)

        dialog.apply {
            val title = m3binding.tvTitle
            // An empty link hides the title instead of showing a blank line.
            if (lnk.isEmpty()) {
                title.visibility = View.GONE
            } else {
                title.setText(lnk);
            }
            val openInsButton = m3binding.btnOpenIns
            ClickDebouncer.setOnDebouncedClickListener(
                500,
                DialogClickListener(0, dialog, onOpenIns),
                openInsButton
            )
            val openFbButton = m3binding.btnOpenFb
            ClickDebouncer.setOnDebouncedClickListener(500, LayoutClickListener(dialog, onOpenFb, 0), openFbButton)
            val cancelButton = m3binding.tvCancel
            ClickDebouncer.setOnDebouncedClickListener(500, ActionClickListener(0, dialog, onCancel), cancelButton)
        }
        DialogHost.showSafely(dialog)
    }

    /**
     * The clipboard holds a post link that was not downloaded yet: it goes into the input, quietly
     * (the text watcher then shows the clear icon).
     */
    override fun checkClipboardLink() {
        pasteFromClipboard(false)
    }

    override fun onResume() {
        super.onResume()

        // Removing first keeps a resume from stacking a second pending run on top of one already
        // queued.
        clipboardTimer.handler.removeCallbacks(clipboardTimer.runnable)
        clipboardTimer.handler.postDelayed(clipboardTimer.runnable, 500)
    }

    fun updateClearPasteVisibility(): Unit {
        val text = ViewUtils2.getTrimmedText((binding as InputBarBaseBinding).etLinkInput)
        // The text is trimmed, so a field of only spaces counts as empty: paste shows and clear
        // hides, and any other text flips both.
        val isEmpty = text.isEmpty()
        (binding as InputBarBaseBinding).ivClear.setVisibility(if (isEmpty) 8 else 0)
        (binding as InputBarBaseBinding).ivPaste.setVisibility(if (isEmpty) 0 else 8)
    }

    override fun pasteFromClipboard(b: Boolean) {
        val clipboard = ClipboardUtils.readClipboard(context, 6, null)
        val link = LinkPatterns.extractUrl(clipboard?.toString())
        // The invalid-link toast and event only appear when the caller passes b as true; either
        // way the field is overwritten below.
        if (link.isNullOrEmpty() && b) {
            EventTracker.logEvent("link_invalid_dialog_show", null)
            ToastManager.showRes(context, R.string.error_link_invalid, false, false, 28)
        }
        this.clipboardLink = link
        val paste = (binding as InputBarBaseBinding).etLinkInput
        // A null link clears the field, since setText treats null as empty text.
        paste.setText(link)
        // Puts the caret at the end, for example at position 40 after a 40-character link.
        paste.setSelection(paste.text?.length ?: 0)
    }
}
