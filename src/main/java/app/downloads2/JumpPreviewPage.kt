/*
 * Opens the preview screen for one history task. It drops completed tasks whose file is missing
 * from the shared list and finds the task's index in what remains. It then launches
 * ZenroToActivity on the main thread with a PreviewPageProvider over the same list reference. It
 * returns early when the fragment has no activity.
 */
package app.downloads2

import android.content.Context
import app.download.task.DownloadManager
import app.media2.MediaFileUtils
import com.liulishuo.okdownload.StatusUtil
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JumpPreviewPage(
    tasks: Ref.ObjectRef<List<DownloadTaskVO>>, task: DownloadTaskVO,
    fragment: DownloadListFragment, context: Context
) {
    tasks.element = tasks.element.filter {
        if (DownloadManager.Companion2.getTaskStatus(it) == StatusUtil.Status.COMPLETED && MediaFileUtils.isTaskFileMissing(it, context)) {
            return@filter false
        } else {
            return@filter true
        }
    }
    // indexOf gives -1 when the task itself was dropped, and PreviewPageProvider.type maps that to
    // 0.
    val intValue = tasks.element.indexOf(task)
    val activity = fragment.activity ?: return
    val valueList = PreviewPageProvider(tasks, intValue)
    withContext(Dispatchers.Main) {
        ZenroToActivity.launchActivity(activity, valueList, "History")
    }
}
