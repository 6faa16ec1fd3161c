package app.selection

import app.download.task.DownloadManager
import com.blankj.utilcode.util.Utils
import download.task.DownloadTaskVO

/**
 * Hands picked tasks to the download manager (the one shared DownloadManager, on the application
 * context) and keeps each task so handed, keyed by its media source.
 * markStart: the task is marked and its "ins_download_start" event sent (see startDownload);
 * title: the file name prefix.
 */
object SelectionStore {

    /** Tasks handed on, by media source. store, records and entries are the same map. */
    @JvmField
    val selections = HashMap<String, Any>()

    @JvmField
    val store: HashMap<String, Any> = selections

    @JvmField
    val records: HashMap<String, Any> = selections

    @JvmField
    val entries: HashMap<String, Any> = selections

    @JvmStatic
    fun select(task: DownloadTaskVO, markStart: Boolean, title: String?) {
        selections[task.mediaInfo.source] = task
        DownloadManager.getInstance(Utils.getApp()).startDownload(task, markStart, title)
    }

    @JvmStatic
    fun update(task: DownloadTaskVO, markStart: Boolean, title: String?) = select(task, markStart, title)

    @JvmStatic
    fun record(task: DownloadTaskVO, markStart: Boolean, title: String?) = select(task, markStart, title)
}
