/*
 * Deletes the dialog's task through the DownloadManager for its activity, passing the confirm flag
 * along.
 */
package app.dialog

import app.download.task.DownloadManager

class FileDeleteCoroutine(private val dialog: MoreDialog, private val confirm: Boolean) {
    fun delete() {
        DownloadManager.getInstance(dialog.activity).deleteTask(dialog.task, confirm)
    }
}
