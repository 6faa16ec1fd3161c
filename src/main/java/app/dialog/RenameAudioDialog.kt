/*
 * Lets the user rename a download task's audio file. The name field starts from the first link's
 * stored audio name, or else its URI tail, with the extension removed, and the extension is kept
 * aside for the rename click listener. show focuses the field and opens the keyboard in a posted
 * runnable. dismiss hides the keyboard before posting the real dismissal through the dialog's
 * Handler.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.dispatch5.SettingsClickHandler
import app.listener.Listener
import com.synerix.android.downloads.db.LinkInfo
import download.task.DownloadTaskVO

class RenameAudioDialog(task: DownloadTaskVO, context: Context) : BaseDialog(context, R.style.Dialog) {

    val handler = Handler()

    @JvmField
    var listener: Listener? = null

    init {
        window?.apply {
            // Clearing this flag lets the dialog's EditText interact with the soft keyboard.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        setContentView(R.layout.dialog_rename_audio)
        val editName = findViewById<EditText>(R.id.edit_name)
        val linkInfo: LinkInfo? = task.linkInfoList?.firstOrNull()
        // Prefer the stored audio name, otherwise fall back to the last segment of the audio URI
        var name = linkInfo?.audioName?.takeIf { it.isNotEmpty() }
            ?: linkInfo?.audioUri?.let {
                it.substringAfterLast("/", it)
            }
        // For example, "music/clip.aac" gives name "clip.aac", suffix "aac" and field text "clip";
        // "clip" with no dot gets suffix "mp3" and stays "clip".
        var suffixName = name?.substringAfterLast(".", "")
        if (suffixName.isNullOrEmpty()) {
            suffixName = "mp3"
        }
        name = name?.substringBeforeLast(".")
        editName?.setText(name)

        val actionBack = findViewById<View>(R.id.action_back)
        actionBack?.setOnClickListener(SettingsClickHandler(this, 8))
        val actionRename = findViewById<View>(R.id.action_rename)
        actionRename?.setOnClickListener(RenameSongClickListener(editName, suffixName, context, task, this))

        // The watcher is added after setText, so the prefilled name does not trigger it; the
        // button starts in its layout-defined state.
        editName?.addTextChangedListener(ActionEnableWatcher(this))
    }

    override fun dismiss() {
        val editText = findViewById<EditText>(R.id.edit_name)
        val context = editText?.context
        context?.let {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Posting defers the real dismissal to a later message, after the keyboard hide request
        // has been made.
        handler.post {
            super.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            val dm = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            setLayout((dm.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show() {
        super.show()
        val editName = findViewById<EditText>(R.id.edit_name)
        // Posted so that focus and the keyboard request run on a later message than show itself.
        editName.post {
            editName.requestFocus()
            val img = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            img.showSoftInput(editName, 0)
        }
    }
}
