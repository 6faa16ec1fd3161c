/*
 * Runs downloads for DownloadTaskVO objects through OkDownload and tracks them. A lazily created
 * singleton installs the OkDownload instance once. startDownload resolves a destination Uri per
 * link and binds the links into one parallel DownloadContext stored on the VO. getTaskStatus
 * derives a status from the local file, live OkDownload state, saved end causes and the in-memory
 * DownloadTasks list. deleteTask undoes this: database rows, optional files, breakpoint records
 * and the in-memory entry.
 */
package app.download.task

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.TextUtils
import android.webkit.URLUtil
import app.callbacks2.ResultFactory
import app.core.EventTracker
import app.documentfile.UriDocumentFile
import app.download.DownloadStreamStrategy
import app.download3.DownloadTaskListener
import events.EventBus
import app.instagram.InstagramUrlUtils
import app.logs.IndexedMessage
import app.media2.MediaFileUtils
import app.media2.MimeTypes
import app.parse.CaseFunction0
import app.parse2.StringLogMessage
import app.storage.StorageRoots
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.StatusUtil.Status
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.listener.createDownloadContextListener
import download.task.DownloadTaskVO
import java.io.File
import java.util.Calendar
import java.util.UUID

/**
 * Keeps only the application context, so the long-lived singleton does not hold on to an Activity.
 */
class DownloadManager private constructor(val appContext: Context) {

    companion object {
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: DownloadManager? = null

        /**
         * Double-checked locking: the unlocked read is the fast path, and the second read inside
         * synchronized stops two threads from both constructing a manager and re-running the
         * OkDownload setup. A context passed after the first call is ignored.
         */
        fun getInstance(context: Context): DownloadManager {
            return instance ?: synchronized(this) {
                instance ?: DownloadManager(context.applicationContext).also { instance = it }
            }
        }

        /**
         * 根据下载上下文，返回其当前的下载状态
         */
        /** The companion itself, as Java callers reach it (DownloadManager.companion). */
        @JvmField
        val companion: Companion = this

        fun getStatus(taskVO: DownloadTaskVO?): Status = getTaskStatus(taskVO)

        fun removeDownloadRecords(taskVO: DownloadTaskVO, providers: List<LinkInfo>) =
            app.download.task.removeDownloadRecords(taskVO, providers)

        /**
         * Checks run in a fixed order and the first match wins: local audio file, live OkDownload
         * status of each task, any completed task, the media record's end cause, and, only when
         * there are no tasks, the link records. A null taskVO fails every check and ends as
         * UNKNOWN.
         */
        fun getTaskStatus(taskVO: DownloadTaskVO?): Status {
            val timeStamp = System.currentTimeMillis()

            // 本地已有音频文件时，直接返回已完成
            if (taskVO?.hasLocalAudioFile() == true) {
                return Status.COMPLETED
            }

            // 统计已下载完成的任务数量，遇到下载中或等待下载的任务时直接返回
            var completeCount = 0
            taskVO?.downloadContext?.tasks?.forEach {
                when (StatusUtil.getStatus(it)) {
                    Status.COMPLETED -> completeCount += 1
                    // A pending or running task ends the scan at once, even after completed ones:
                    // statuses [COMPLETED, RUNNING] give RUNNING or PENDING, never COMPLETED.
                    // Whether an equal VO is in DownloadTasks.taskList decides which of the two.
                    Status.PENDING, Status.RUNNING -> {
                        val runningTask = DownloadTasks.taskList.value?.find { value -> value == taskVO }
                        val status = if (null != runningTask) {
                            Status.RUNNING
                        } else {
                            Status.PENDING
                        }
                        return status
                    }
                    else -> {}
                }
            }

            // 已下载完成的任务数量大于0
            if (completeCount > 0) {
                return Status.COMPLETED
            }

            // 根据媒体信息记录的结束原因判断
            if (taskVO?.mediaInfo?.endCause == EndCause.COMPLETED.ordinal) {
                return Status.COMPLETED
            }

            if (taskVO?.mediaInfo?.endCause == EndCause.ERROR.ordinal) {
                return Status.UNKNOWN
            }

            // 下载任务为空时，根据各链接信息的结束原因判断
            if (taskVO?.downloadContext?.tasks.isNullOrEmpty()) {

                val linkInfoList = taskVO?.linkInfoList
                if (linkInfoList.isNullOrEmpty()) {
                    return Status.UNKNOWN
                }

                var endCount = 0
                var isCompleted = false

                // return@forEach only moves on to the next link and does not stop the loop. The
                // result is unchanged, because isCompleted stays true once set.
                taskVO?.linkInfoList?.forEach {
                    if (it.endCause == EndCause.COMPLETED.ordinal) {
                        isCompleted = true
                        return@forEach
                    }

                    if (it.endCause == EndCause.ERROR.ordinal) {
                        endCount += 1
                    }
                }

                if (isCompleted) {
                    return Status.COMPLETED
                }

                // UNKNOWN only when every link errored. With three links all ERROR, endCount is 3
                // and equals the size. One ERROR plus one null end cause falls through to the list
                // check.
                if (endCount == taskVO?.linkInfoList?.size) {
                    return Status.UNKNOWN
                }

                // The run receiver is not used inside the block. The outcome depends only on
                // whether taskList holds a VO equal to this one.
                return if (null != taskVO?.let {
                        DownloadTasks.updatedTask.run {
                            DownloadTasks.taskList.value?.find { value -> value == it }
                        }
                    }) {
                    Status.RUNNING
                } else {
                    Status.PENDING
                }
            }

            return Status.UNKNOWN
        }
    }

    init {
        val builder =
            OkDownload.Builder(appContext).processFileStrategy(DownloadStreamStrategy())
        // setSingletonInstance throws when OkDownload already has an instance. The catch keeps
        // construction going, but the DownloadStreamStrategy is then not in effect.
        try {
            OkDownload.setSingletonInstance(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除下载任务
     *
     * @param taskVO 删除信息的任务对象
     * @param deleteFile 若为true，则同时删除其对应的已下载的文件
     */
    fun deleteTask(taskVO: DownloadTaskVO?, deleteFile: Boolean) {
        // Null does nothing. Otherwise: delete the media record, take the link records from the VO
        // (or from the database by source when the VO has none), optionally delete files, stop and
        // clear breakpoints, delete the link rows, then drop the VO from DownloadTasks.
        taskVO?.let {
            MediaInfoDatabase2.getInstance(appContext).linkInfoDao().delete(it.mediaInfo)
            val providers = taskVO.linkInfoList.ifEmpty { queryLinkInfos(taskVO) }
            if (providers.isNotEmpty()) {
                if (deleteFile) {
                    // Each file delete is caught on its own, so one failure does not leave the
                    // remaining files behind.
                    providers.forEach { provider ->
                        try {

                            MediaFileUtils.deleteFile(appContext, provider.localFilePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Stops the download context before the rows go, so running tasks do not keep
                // writing for records that no longer exist.
                removeDownloadRecords(taskVO, providers)
                MediaInfoDatabase2.getInstance(appContext).mediaInfoDao().delete(providers)
            }
            val updatedTask = DownloadTasks.updatedTask
            // Runs even when no link records were found, so the in-memory list is always cleared
            // of this VO.
            DownloadTasks.removeTasks(listOf(taskVO))
        }
    }

    /**
     * 添加并启动下载任务
     * @param taskVO 下载的任务对象
     * @param nointernet 若为true，则标记任务并上报下载开始事件
     * @param prefix 下载文件名的前缀
     */
    fun startDownload(taskVO: DownloadTaskVO, nointernet: Boolean, prefix: String?) {
        // nointernet forces isDeleted to true, and isDeleted alone gates the analytics event, so
        // the event fires when either flag is set.
        if (nointernet) {
            taskVO.isDeleted = true
        }

        val deleted = taskVO.isDeleted
        val info = taskVO.mediaInfo
        if (deleted) {
            // Any media type other than video or audio is reported as picture. The from codes 0 to
            // 11 map to fixed labels, and any other code maps to unknown. star records the local
            // hour, e.g. "Hour:14".
            EventTracker.logEvent("ins_download_start", Bundle().apply {
                putString("type", when (info.type) {
                    "video" -> "video"
                    "audio" -> "audio"
                    else -> "picture"
                })
                val from = info.from
                putString("from", when (from) {
                    0 -> "link_share"
                    1 -> "link_fcm"
                    2 -> "link_copy"
                    3 -> "link_modify"
                    4 -> "web_copy"
                    5 -> "web"
                    6 -> "batch_post"
                    7 -> "batch_story"
                    8 -> "batch_explore"
                    9 -> "batch_like"
                    10 -> "batch_collection"
                    11 -> "extract"
                    else -> "unknown"
                })
                putString("star", "Hour:${Calendar.getInstance().get(Calendar.HOUR_OF_DAY)}")
                // Only the link-based sources 0, 2, 3 and 4 also report a species derived from the
                // source URL.
                if (from == 0 || from == 2 || from == 3 || from == 4) {
                    putString("species", InstagramUrlUtils.getUrlType(info.source))
                }
            })
        }

        EventBus.log(StringLogMessage(prefix, 1))
        // The 1500 ms minimum progress-callback interval applies to every task later bound to this
        // builder.
        val builder =
            DownloadContext.QueueSet()
                .setMinIntervalMillisCallbackProcess(1500)
                .commit()
        // A link whose local file still exists reuses it. Otherwise a new destination is created,
        // and a link whose URL has no last path segment gets no task.
        taskVO.linkInfoList.withIndex().forEach { (index, value) ->
            var uri: Uri?
            val path = value.localFilePath
            if (!MediaFileUtils.fileExists(appContext, path)) {
                val fileName = Uri.parse(value.url).lastPathSegment
                if (null != fileName && fileName.isNotEmpty()) {
                    val type = value.type
                    val uuid = UUID.randomUUID().toString()

                    var fileType = ""
                    // The extension is the text after the last dot, kept only if that dot comes
                    // after the last separator: "clip.mp4" gives "mp4", while "clip" gives "",
                    // because -1 < -1 is false.
                    try {
                        if (!TextUtils.isEmpty(fileName)) {
                            val dot = fileName.lastIndexOf(".")
                            if (fileName.lastIndexOf(File.separator) < dot) {
                                fileType = fileName.substring(dot + 1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fileType = ""
                    }

                    // The UUID without hyphens is 32 hex characters. For "clip.mp4" with prefix
                    // "p" the name becomes "p_<32 hex>.mp4". With no extension it ends in a bare
                    // dot.
                    val replacedName = uuid.replace("-", "")
                    var newFileName = "$replacedName.$fileType"
                    if (prefix != null && prefix.isNotEmpty()) {
                        newFileName = "$prefix" + "_$newFileName"
                    }

                    // PHONE and any unrecognised choice use createDownloadUri. sdcard tries a new
                    // document in the tree URI saved in common_sp, and falls back to
                    // createDownloadUri when no URI is saved, createDocument throws or returns
                    // null, or the wrapper has no uri.
                    val fileLocation = when (StorageRoots.getUserChoice()) {
                        "PHONE" -> {
                            DownloadFileHelper.createDownloadUri(
                                appContext, newFileName, type
                            )
                        }

                        "sdcard" -> {
                            val sdcard_uri = appContext.getSharedPreferences(
                                "common_sp",
                                Context.MODE_PRIVATE
                            ).getString("local_external_sd_writable_uri", null)

                            if (sdcard_uri != null) {
                                val treeUri = Uri.parse(sdcard_uri)
                                // createDocument needs a parent document URI, so the tree URI is
                                // turned into the document URI of its root.
                                val docUri = DocumentsContract.buildDocumentUriUsingTree(
                                    treeUri, DocumentsContract.getTreeDocumentId(treeUri)
                                )

                                val mime = MimeTypes.getMimeType(newFileName, "*/*")

                                val rtn_uri: Uri? = try {
                                    DocumentsContract.createDocument(
                                        appContext.contentResolver, docUri, mime, newFileName
                                    )
                                } catch (e: Exception) {
                                    null
                                }

                                val df = rtn_uri?.let {
                                    UriDocumentFile(appContext, it)
                                }
                                if (df != null) {
                                    df.uri ?: DownloadFileHelper.createDownloadUri(
                                        appContext, newFileName, type
                                    )
                                } else {
                                    DownloadFileHelper.createDownloadUri(
                                        appContext, newFileName, type
                                    )
                                }
                            } else {
                                DownloadFileHelper.createDownloadUri(
                                    appContext, newFileName, type
                                )
                            }
                        }

                        else -> {
                            DownloadFileHelper.createDownloadUri(
                                appContext, newFileName, type
                            )
                        }
                    }

                    uri = fileLocation
                } else {
                    uri = null
                }
            } else {
                uri = toUri(path)
            }
            EventBus.log(ResultFactory(uri, 3))
            // The old end cause is cleared only for links that get a task.
            // setPassIfAlreadyCompleted lets OkDownload report an already finished file as done,
            // and each task uses a single connection.
            if (null != uri) {
                value.endCause = null
                builder.bind(
                    DownloadTask.Builder(value.url, uri)
                        .setPassIfAlreadyCompleted(true)
                        .setConnectionCount(1)
                )
            }
        }
        // Progress and end state are reset before the new context starts, so getTaskStatus does
        // not read a previous run's result.
        taskVO.isLocalExists = false
        info.endCause = null
        taskVO.currentOffset = 0L
        // The context is stored on the VO before it starts, so deleteTask and getTaskStatus can
        // reach its tasks. Queue end goes to DownloadCompletionListener with this manager, and
        // per-task events go to DownloadTaskListener.
        taskVO.downloadContext =
            builder.setListener(
                createDownloadContextListener(onQueueEnd = { DownloadCompletionListener(0, taskVO, this).invoke(it) })
            ).build()
        taskVO.downloadContext!!.startOnParallel(DownloadTaskListener(taskVO, appContext))
    }

    /** The companion's status look-up under the other name callers use. */
    object Companion2 {
        fun getTaskStatus(taskVO: DownloadTaskVO?): Status = DownloadManager.getTaskStatus(taskVO)

        fun getInstance(context: Context): DownloadManager = DownloadManager.getInstance(context)
    }

    /**
     * Link records are matched on the media record's source, so every link saved for that source
     * is returned.
     */
    fun queryLinkInfos(taskVO: DownloadTaskVO): List<LinkInfo> {
        return MediaInfoDatabase2.getInstance(appContext).mediaInfoDao().queryBySource(taskVO.mediaInfo.source)
    }
}

fun toUri(filePath: String?): Uri? {
    return if (filePath.isNullOrEmpty()) {
        null
    } else {
        if (URLUtil.isContentUrl(filePath) || URLUtil.isFileUrl(filePath)) {
            Uri.parse(filePath)
        } else {
            Uri.fromFile(File(filePath))
        }
    }
}

/**
 * Stops the context first, then clears OkDownload breakpoint records. With live tasks their ids
 * are removed directly. With none, a DownloadTask is rebuilt from each link's url and local path,
 * only to get an id to remove.
 */
fun removeDownloadRecords(taskVO: DownloadTaskVO, providers: List<LinkInfo>) {
    taskVO.downloadContext?.stop()
    if (taskVO.downloadContext?.tasks.isNullOrEmpty()) {
        providers.forEach {
            // Links with no local path are skipped, since no destination can be rebuilt for them.
            it.localFilePath?.let { f ->
                val url = it.url
                val uri = toUri(f)
                val task = if (uri != null) {
                    // content 地址需能查询到文件名列，才重建对应的下载任务
                    var hasDisplayName = true
                    if (URLUtil.isContentUrl(f)) {
                        val contentResolver = OkDownload.with().context().contentResolver
                        val cursor: Cursor? = try {
                            contentResolver.query(uri, null, null, null, null)
                        } catch (e: Exception) {
                            null
                        }
                        // use closes the cursor, and a null cursor from a failed query counts as
                        // having no display name.
                        hasDisplayName = cursor.use { c ->
                            c != null && c.moveToFirst() && c.getColumnIndex("_display_name") >= 0
                        }
                        if (!hasDisplayName) {
                            EventBus.log(CaseFunction0(5))
                        }
                    }
                    if (hasDisplayName) {
                        DownloadTask.Builder(url, uri).build()
                    } else {
                        null
                    }
                } else {
                    EventBus.log(IndexedMessage(6))
                    null
                }
                val id = task?.id
                if (null != id) {
                    OkDownload.with().breakpointStore().remove(id)
                }
            }
        }
    } else {
        taskVO.downloadContext?.tasks?.forEach {
            OkDownload.with().breakpointStore().remove(it.id)
        }
    }
}
