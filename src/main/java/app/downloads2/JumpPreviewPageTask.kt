package app.downloads2

import android.content.Context
import download.task.DownloadTaskVO
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The preview jump of the downloads list as a block to launch (UnaryCallback kind 5): it runs the
 * suspend function JumpPreviewPage with the list, the tapped task, the fragment and its context.
 * The continuation is the launched coroutine's own.
 */
class JumpPreviewPage(
    private val tasks: Ref.ObjectRef<List<DownloadTaskVO>>,
    private val task: DownloadTaskVO,
    private val fragment: DownloadListFragment,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        JumpPreviewPage(tasks, task, fragment, context)
    }
}
