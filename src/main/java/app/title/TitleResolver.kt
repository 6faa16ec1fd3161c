/*
 * Picks a display title for a download task, preferring the task's media username over the current
 * account's folder name.
 */
package app.title

import androidx.lifecycle.MutableLiveData
import app.core.suppliers.AccountManager
import app.download.task.DownloadTasks
import download.task.DownloadTaskVO

object TitleResolver {
    
    private val currentTask = MutableLiveData<DownloadTaskVO?>()
    
    private val displayTitle = MutableLiveData<String?>()
    private val downloadingState = MutableLiveData(false)
    
    /** Returns the task's media username if present, else the current account's folder name. */
    @JvmStatic
    fun resolveTitle(task: DownloadTaskVO?): String? {
        val updatedTask = DownloadTasks.updatedTask
        val account = AccountManager.currentAccount
        var title = account?.folderName
        
        // A null task, media info or username leaves the folder name; if the account is also null
        // the result is null.
        task?.mediaInfo?.username?.let { title = it }
        
        return title
    }
}
