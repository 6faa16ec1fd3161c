package app.menu

import android.os.Bundle
import app.core.EventTracker
import app.dialog.MoreDialog
import app.download.task.DownloadManager
import app.util.BooleanCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delete confirmation of the task menu: the task (and its file when [onResult] is told so) is
 * deleted on the main thread, where the task list it updates lives (as the batch delete does), the
 * menu closes and its onDelete callback runs.
 */
class DeleteCallback(private val dialog: MoreDialog) : BooleanCallback {
    override fun onResult(value: Boolean) {
        EventTracker.logEvent("action_video_delete", Bundle().apply { putString("from", "MORE") })
        val task = dialog.task
        val manager = DownloadManager.getInstance(dialog.activity)
        // The deletion is not awaited, so onDelete runs before it finishes.
        CoroutineScope(Dispatchers.Main).launch { manager.deleteTask(task, value) }
        dialog.dismissSafely()
        dialog.onDelete?.invoke()
    }
}
