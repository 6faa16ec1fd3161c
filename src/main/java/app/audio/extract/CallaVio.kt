/*
 * Creates audio-extraction tasks for a video's local file and tracks their state in the shared
 * extractResults map, keyed by the string audioCacheKey builds. extractAudio checks that map, then
 * builds an audio MediaInfo and LinkInfo, saves the task and hands it to startExtraction.
 * startExtraction marks the key as started and picks a destination Uri. On an IO coroutine it
 * extracts and copies the audio track while holding a lock on ExtractMusicHelper, then records
 * success or failure in the map and database and reports through resultBlock. hasAudioTask and
 * findCompletedTask tell whether a video link already has audio, first from the map and then from
 * the saved task list.
 */
@file:JvmName("CallaVio")

package app.audio.extract

import android.content.Context
import android.net.Uri
import android.os.Build
import app.core.EventTracker as FirebaseHelper
import app.db.media.MediaInfo
import app.download.task.DownloadTasks
import events.EventBus
import app.media2.MimeTypes
import app.media2.SaveDirectory
import app.util.PrefsUtil
import callavio.ExtractMusicHelper
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notices.showToast

/**
 * 提取状态, key 是音频任务的 source
 */
@JvmField
val extractResults = ConcurrentHashMap<String, ExtractResult>()

/**
 * 为 uri 对应的视频新建音频任务并开始提取
 */
fun extractAudio(
    downloadTaskVO: DownloadTaskVO?, context: Context, uri: String?, hintBlock: (() -> Unit)? = null,
    resultBlock: (onSuccess: Boolean, showDialog: Boolean, taskVO: DownloadTaskVO?) -> Unit
) {
    // The preference is written before the key check, so it is set even when the call returns
    // early.
    App.instance?.applicationContext?.apply {
        PrefsUtil.putBoolean(this, "is_have_extract_done", true, false)
    }
    val taskKey = audioCacheKey(downloadTaskVO?.mediaInfo?.source, uri) ?: return
    // 第一步  找到 任务
    val info = extractResults[taskKey]
    // A successful key reports (true, false, null) and a started one reports (false, false, null).
    // A failed or absent entry falls through and extracts again.
    if (info?.code == ExtractResult.EXTRACT_CODE_SUCCESS) {
        //提取成功
        showToast(context, R.string.audio_download_exists)
        resultBlock.invoke(true, false, null)
        return
    } else if (info?.code == ExtractResult.EXTRACT_CODE_START) {
        //正在提取中
        showToast(context, R.string.audio_extract_current)
        resultBlock.invoke(false, false, null)
        return
    }
    // The hint runs only when a new extraction is about to be attempted.
    hintBlock?.invoke()
    // 第二步 没找到 提取
    showToast(context, R.string.audio_start_extract_task)

    val list = ArrayList<LinkInfo>()
    // The audio MediaInfo takes taskKey as its source, so startExtraction, extractResults and
    // findCompletedTask all find it under the same key.
    val audioMedia = downloadTaskVO?.mediaInfo?.let {
        val time = System.currentTimeMillis()
        MediaInfo(taskKey, it.username, it.fullName, it.userId, it.profilePicUrl, it.caption, it.thumbnail, it.takenAtTimestampInSeconds, time,
            "audio", 0, -1, 11, null, it.mediaUrl, it.mediaId)
    }
    // Only the first link whose localUri equals uri is used. Past the key check uri is non-null,
    // so a matching localUri is non-null too.
    downloadTaskVO?.linkInfoList?.firstOrNull { it ->
        it.localUri == uri
    }?.let {
        val audioLink = LinkInfo(LinkInfo.Builder().apply {
            displayUrl = it.displayUrl ?: ""
            url = "audio_prefix_" + it.url
            source = taskKey
            type = "audio"
            localUri = it.localUri!!
        })
        list.add(audioLink)
    }
    // With no mediaInfo or no matching link nothing is saved and resultBlock is not called,
    // although the start toast has already shown.
    if (audioMedia != null && list.isNotEmpty()) {
        DownloadTaskVO(audioMedia, list).also { task ->
            DownloadTasks.saveTask(task, App.instance!!)
            startExtraction(task, context, R.string.audio_download_exists, resultBlock)

        }
    }
}

/**
 * The form Java callers use: the hint and result callbacks, then a flags word that changes
 * nothing here.
 */
fun extractAudio(
    downloadTaskVO: DownloadTaskVO?, context: Context, uri: String?, hintBlock: (() -> Unit)?,
    resultBlock: (onSuccess: Boolean, showDialog: Boolean, taskVO: DownloadTaskVO?) -> Unit, flags: Int
) = extractAudio(downloadTaskVO, context, uri, hintBlock, resultBlock)

/**
 * key 是 taskKey , 视频链接name + 视频链接
 */
fun findCompletedTask(downloadTaskVO: DownloadTaskVO?, uri: String?): DownloadTaskVO? {
    // A task matches only when its first link has a non-empty audioUri; a missing link or a null
    // audioUri counts as length 0. startExtraction sets audioUri before extracting, so a task
    // still being extracted can match if it is in taskList.
    val taskKey = audioCacheKey(downloadTaskVO?.mediaInfo?.source, uri)
    if (downloadTaskVO?.mediaInfo?.source == null) return null
    DownloadTasks.taskList.value?.forEach {
        if (it.mediaInfo?.source == taskKey) {
            val audioExists = it.linkInfoList.getOrNull(0)?.audioUri?.length ?: 0 > 0
            if (audioExists) {
                return it
            }
        }
    }
    return null
}

/**
 * Returns null if either part is null, which callers treat as "no audio task possible".
 */
fun audioCacheKey(videoType: String?, index: String?): String? {
    val videoType = videoType ?: return null
    val index = index ?: return null
    return "audio_prefix__" + videoType + "_" + index
}

/**
 * Only a SUCCESS entry in the in-memory map is accepted directly. A started, failed or missing
 * entry falls back to searching the saved task list.
 */
fun hasAudioTask(downloadTaskVO: DownloadTaskVO?, linkInfo: LinkInfo): Boolean {
    val audioKey = audioCacheKey(downloadTaskVO?.mediaInfo?.source, linkInfo.localUri)
    val info = audioKey?.let { extractResults[it] }
    info?.let {
        if (it.code == ExtractResult.EXTRACT_CODE_SUCCESS)
            return true
    }
    val audioExists = findCompletedTask(downloadTaskVO, linkInfo.localUri)
    return audioExists != null
}

/**
 * 从任务的第一个本地文件中提取音频, 写入新建的音频文件
 */
fun startExtraction(
    downloadTaskVO: DownloadTaskVO, context: Context?, msgId: Int,
    resultBlock: ((success: Boolean, showDialog: Boolean, taskVO: DownloadTaskVO?) -> Unit)?
) {
    // Only the first link's localUri is used. If it is missing or empty, nothing is extracted and
    // the trailing elvis reports (true, true, null).
    downloadTaskVO.linkInfoList.getOrNull(0)?.localUri?.takeIf { it.isNotEmpty() }?.also { uri ->
        val mediaInfo = downloadTaskVO.mediaInfo!!
        val taskKey = mediaInfo.source!!
        // The entry is marked START before the async work, so a repeated extractAudio for the same
        // key sees it as in progress.
        ExtractResult().apply {
            sourceLink = taskKey
            code = ExtractResult.EXTRACT_CODE_START
            msg = ""
        }.also {
            extractResults[taskKey] = it
        }

        val name = mediaInfo.username + System.currentTimeMillis()
        // On Q and later the destination comes from insertMediaUri, falling back to a file in the
        // external cache dir. Earlier versions write an .mp3 file in the save directory.
        val dstUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filePath = App.instance?.externalCacheDir?.absolutePath + File.separator + name
            val ac = App.instance!!
            MimeTypes.insertMediaUri(ac, name, "audio") ?: Uri.fromFile(File(filePath))
        } else {
            val saveDir = SaveDirectory.getSaveDir(App.instance!!)
            val file = File(saveDir, "$name.mp3")
            Uri.fromFile(file)
        }

        // The destination is recorded before extraction; the failure path clears it again.
        downloadTaskVO.linkInfoList[0].audioUri = dstUri.toString()

        GlobalScope.launch(Dispatchers.IO) {
            val dstWrittenFile: Uri?
            synchronized(ExtractMusicHelper) {
                val application = App.instance!!
                ExtractMusicHelper.getWorkDir(application)?.apply { deleteRecursively() }
                ExtractMusicHelper.getWorkDir(application)?.mkdirs()
                val srcFile = if (uri.isEmpty()) {
                    null
                } else {
                    val srcUri = Uri.parse(uri)
                    ExtractMusicHelper.resolveFileFromUri(application, srcUri)
                }
                val targetFile = srcFile?.let {
                    // An exception from extraction is logged and becomes null, which leads into
                    // the failure path.
                    runCatching {
                        ExtractMusicHelper.extractAudioTrack(application, it.absolutePath)
                    }.getOrElse {
                        FirebaseHelper.logException(it)
                        null
                    }
                }
                // The extracted size is posted and stored as totalLength before the copy to the
                // destination.
                if (targetFile != null) {
                    val tempFileLen = targetFile.length()
                    EventBus.post(SizeLogMessage(tempFileLen, 0))
                    downloadTaskVO.mediaInfo!!.totalLength = tempFileLen
                }
                // A null result from the copy also counts as failure.
                dstWrittenFile = if (targetFile != null) ExtractMusicHelper.copyUriToFile(
                    dstUri,
                    application,
                    targetFile
                ) else null
            }
            // On success resultBlock gets (true, true, task) and return@launch skips the final
            // call below. If the map entry has been removed, the block is skipped and the false
            // result is reported instead.
            if (dstWrittenFile != null) {
                FirebaseHelper.logEvent("extraction_success", null)
                extractResults[taskKey]?.apply {
                    code = ExtractResult.EXTRACT_CODE_SUCCESS
                    msg = ""
                    this.uri = dstWrittenFile.toString()
                    downloadTaskVO.mediaInfo!!.endCause = EndCause.COMPLETED.ordinal
                    downloadTaskVO.isLocalExists = true
                    downloadTaskVO.linkInfoList.getOrNull(0)?.apply {
                        endCause = EndCause.COMPLETED.ordinal
                        EventBus.post(TaskLogMessage(downloadTaskVO, 0))
                        MediaInfoDatabase2.getInstance(App.instance!!).mediaInfoDao().insert(this)
                        MediaInfoDatabase2.getInstance(App.instance!!).linkInfoDao().insert(downloadTaskVO.mediaInfo!!)
                        DownloadTasks.activeTask.postValue(downloadTaskVO)
                    }
                    // This coroutine runs on IO, so the toast is sent to Main, while resultBlock
                    // is still invoked on the IO thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        context?.let { showToast(it, msgId) }
                    }
                    resultBlock?.invoke(true, true, downloadTaskVO)
                    return@launch
                }
            } else {
                FirebaseHelper.logEvent("extraction_fail", null)
                // Clearing audioUri stops findCompletedTask from treating this task as done.
                downloadTaskVO.linkInfoList[0].audioUri = ""
                extractResults[taskKey]?.apply {
                    code = ExtractResult.EXTRACT_CODE_FAIL
                    msg = ""
                    this.uri = ""
                    downloadTaskVO.mediaInfo!!.endCause = EndCause.ERROR.ordinal
                    downloadTaskVO.linkInfoList.getOrNull(0)?.apply {
                        endCause = EndCause.ERROR.ordinal
                        MediaInfoDatabase2.getInstance(App.instance!!).mediaInfoDao().insert(this)
                        MediaInfoDatabase2.getInstance(App.instance!!).linkInfoDao().insert(downloadTaskVO.mediaInfo!!)
                        DownloadTasks.activeTask.postValue(downloadTaskVO)
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        context?.let { showToast(it, R.string.audio_extract_failed) }
                    }
                }
            }
            // Reached after failure, or after success when the map entry is missing; reports
            // (false, true, null).
            resultBlock?.invoke(false, true, null)
        }
    } ?: resultBlock?.invoke(true, true, null)
}
