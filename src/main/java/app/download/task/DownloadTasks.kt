package app.download.task

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.ObservableValue
import app.media2.MediaFileUtils
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import java.util.concurrent.CopyOnWriteArrayList
import app.observe.ObserverRegistry
import events.EventBus

object DownloadTasks {

    /** This object, for callers that reach it through an instance field. */
    @JvmField
    val instance: DownloadTasks = this

    /** The current task list, or null before the list has a value. */
    fun currentTasks(): CopyOnWriteArrayList<DownloadTaskVO>? = taskList.value

    @JvmField
    val updatedTask = MutableLiveData<DownloadTaskVO>()

    @JvmField
    val activeTask: MutableLiveData<DownloadTaskVO?> = MutableLiveData<DownloadTaskVO?>()

    val completedTask: MutableLiveData<DownloadTaskVO?> = MutableLiveData<DownloadTaskVO?>()

    @JvmField
    val taskEvents = ObservableValue<DownloadTaskVO?>()

    @JvmField
    val progressEvents = ObservableValue<DownloadTaskVO?>()

    /** Finished-task events (taskEvents), in the getter form callers use. */
    @JvmStatic
    fun getTaskEvents(): ObservableValue<DownloadTaskVO?> = taskEvents

    /** Progress events (progressEvents), in the getter form callers use. */
    @JvmStatic
    fun getProgressEvents(): ObservableValue<DownloadTaskVO?> = progressEvents

    val messageEvents = MutableLiveData<String?>()

    @JvmField
    val runningState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()


    val resumedTask = MutableLiveData<DownloadTaskVO>()

    val pendingIds = HashSet<String>()

    @JvmField
    val finishedIds = HashSet<String>()


    val removedTasks = MediatorLiveData<List<DownloadTaskVO>>()

    val taskList = MediatorLiveData<CopyOnWriteArrayList<DownloadTaskVO>>()


    var isLoaded: Boolean = true

    @JvmField
    var savePath: String = ""

    /** Sets [savePath], for Java callers that go through a setter. */
    fun setSavePath(path: String) {
        savePath = path
    }

    /**
     * A null or empty list, or having no connected network, restarts nothing.
     */
    fun restartTasks(application: Application, taskList: List<DownloadTaskVO>?) {

        if (taskList != null) {
            if (taskList.isEmpty()) return

            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = cm.activeNetworkInfo
            val isConnected = activeNetwork != null && activeNetwork.isConnected
            if (isConnected) {
                // Filter tasks that are not completed
                val pendingTasks = taskList.filter { it.mediaInfo!!.endCause != EndCause.COMPLETED.ordinal }

                // Start downloads for all pending tasks
                pendingTasks.forEach { task ->
                    task.isVisible = false
                    DownloadManager.getInstance(application).startDownload(task, false, task.mediaInfo?.username)
                }
            }
        } else {
            return
        }
    }

    /** The saved-task events (updatedTask), under the name the preview's download actions read. */
    @JvmField
    val taskUpdates: MutableLiveData<DownloadTaskVO> = updatedTask

    /** A preview item's download: the task is saved and handed on like any other (saveTask). */
    @JvmStatic
    fun startDownload(taskVO: DownloadTaskVO, context: Context) = saveTask(taskVO, context)

    @JvmStatic
    fun saveTask(taskVO: DownloadTaskVO, context: Context) {
        val savePathLocal = savePath
        val mediaInfo = taskVO.mediaInfo!!
        // The current savePath overwrites whatever path the media entry held.
        mediaInfo.filePath = savePathLocal

        isLoaded = false

        val databaseFactory = MediaInfoDatabase2


        val db = databaseFactory.getInstance(context)
        val mediaDao = db.linkInfoDao()

        // The media row is inserted before its link rows.
        mediaDao.insert(mediaInfo)


        taskVO.linkInfoList.forEach { linkInfo ->
            databaseFactory.getInstance(context).mediaInfoDao().insert(linkInfo)
        }

        updatedTask.setValue(taskVO)

        val x: MediatorLiveData<CopyOnWriteArrayList<DownloadTaskVO>> = taskList

        val copyList: CopyOnWriteArrayList<DownloadTaskVO> =
            x.value ?: CopyOnWriteArrayList<DownloadTaskVO>()

        // A new task goes to the front of the list, and one already in the list is not added
        // twice.
        if (!copyList.contains(taskVO)) {
            copyList.add(0, taskVO)
        }

        x.setValue(copyList)

        // Observers are notified only if slot 1 is registered.
        ObserverRegistry.observables[1]?.run {
            setChanged()
            notifyObservers(taskVO)
        }

    }

    fun removeTasks(updatedList: List<DownloadTaskVO>) {
        val currentList = taskList.value ?: CopyOnWriteArrayList<DownloadTaskVO>()

        // Remove the specified tasks
        currentList.removeAll(updatedList.toList())

        // Clear the active task if it was removed
        updatedList.forEach { task ->
            if (activeTask.value == task) {
                activeTask.setValue(null)
            }
        }

        // Removed tasks are posted before the trimmed list.
        removedTasks.setValue(updatedList)

        // Update the LiveData
        taskList.setValue(currentList)
    }

    @JvmStatic
    fun isTaskComplete(context: Application, taskVO: DownloadTaskVO): Boolean {
        // If already marked as not existing, return early
        if (!taskVO.isLocalExists) {
            return false
        }

        val status = DownloadManager.getTaskStatus(taskVO)
        val mediaInfo = taskVO.mediaInfo!!
        var fileExists: Boolean

        // Check based on media type
        if (mediaInfo.type != "audio") {
            val parentExists = status == StatusUtil.Status.COMPLETED

            // Check if any linked file exists
            val childExists = taskVO.linkInfoList.any {
                MediaFileUtils.fileExists(context, it.localFilePath)
            }

            fileExists = parentExists && childExists
        } else {
            // For audio, check endCause and the audio file of the first link
            fileExists = if (mediaInfo.endCause == EndCause.COMPLETED.ordinal) {
                // Only the first link's audio file is checked.
                val audioUri = taskVO.linkInfoList.getOrNull(0)?.audioUri
                MediaFileUtils.fileExists(context, audioUri)
            } else {
                false
            }
        }

        // Store the result on the task
        taskVO.isLocalExists = fileExists

        if (!fileExists) {
            // Code 0 is posted only for a task whose file was not found.
            EventBus.post(TaskEvent(taskVO, 0))
        }

        return fileExists

    }

}
