/*
 * Handles a confirmed batch delete, where the flag says whether local files are deleted too. It
 * announces the choice and logs analytics. Then, per task, it collects media and link records,
 * optionally deletes files and removes download records. Finally it deletes the collected rows,
 * drops the tasks, clears audio extraction results and leaves edit mode.
 */
package app.downloads

import selnevia.instagram.video.downloader.photo.R
import app.audio.extract.extractResults
import app.core.EventTracker
import app.db.media.MediaInfo
import app.dialog.MessageDialog2
import app.host.DialogHost
import app.dispatch2.BoolMessageSupplier
import app.download.task.DownloadManager
import app.download.task.DownloadTasks
import events.EventBus
import app.media2.MediaFileUtils
import app.util.BooleanCallback
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import download.task.DownloadTaskVO

class BatchDeleteCallback(
    private val fragment: DownloadsFragment,
    private val items: ArrayList<DownloadTaskVO>
) : BooleanCallback {
    override fun onResult(deleteFiles: Boolean) {
        // Posted before the lifecycle check, so listeners hear the choice even if the fragment is
        // already gone.
        EventBus.post(BoolMessageSupplier(deleteFiles, 2))
        if (!fragment.isAdded || fragment.activity == null) return

        val eventName = "action_file_batch_delete"
        val data = null
        EventTracker.logEvent(eventName, data)

        // Only batches over 20 items get the dialog; a dialog already held by the fragment is
        // reused instead of rebuilt.
        if (items.size > 20) {
            fragment.context?.let {
                if (fragment.loadingDialog == null) {
                    val message = fragment.getString(R.string.deleting_files)
                    fragment.loadingDialog = MessageDialog2(it, message)
                }
                fragment.loadingDialog?.let { dialog -> DialogHost.showSafely(dialog) }
            }
        }

        fragment.context?.let {
            val downloadManager = DownloadManager.getInstance(it)
            val appContext = downloadManager.appContext
            val mediaEntities = ArrayList<MediaInfo>()
            val linkInfoList = ArrayList<LinkInfo>()
            items.forEach { taskVO ->
                mediaEntities.add(taskVO.mediaInfo)
                // Falls back to querying the manager when the task carries no link records of its
                // own.
                val linkInfo = taskVO.linkInfoList.ifEmpty {
                    downloadManager.queryLinkInfos(taskVO)
                }
                // Tasks without link records skip file and record removal, though their MediaInfo
                // was already collected above.
                if (linkInfo.isNullOrEmpty()) return@forEach

                linkInfoList.addAll(linkInfo)

                if (deleteFiles) {
                    linkInfo.forEach { linkInfo ->
                        MediaFileUtils.deleteFile(appContext, linkInfo.localFilePath)
                    }
                }

                DownloadManager.removeDownloadRecords(taskVO, ArrayList(linkInfo))
            }

            MediaInfoDatabase2.factory.getInstance(appContext).linkInfoDao().delete(mediaEntities)
            MediaInfoDatabase2.factory.getInstance(appContext).mediaInfoDao().delete(linkInfoList)

            DownloadTasks.removeTasks(items)
            // The dialog is dismissed only if showing, but the reference is cleared either way.
            if (fragment.loadingDialog?.isShowing == true) {
                fragment.loadingDialog?.let { dialog -> DialogHost.dismissSafely(dialog) }
            }
            fragment.loadingDialog = null
        }

        // Only audio items have their media source removed from extractResults.
        items.filter { it.mediaInfo.type == "audio" }
            .map { it.mediaInfo.source }
            .forEach {
                extractResults.remove(it)
            }

        fragment.stopPlaying()
    }
}
