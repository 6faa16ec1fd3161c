package app.welfare

import kotlinx.coroutines.CoroutineScope
import retry.BackoffState
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase
import kotlin.coroutines.Continuation

/**
 * Stores a claimed batch's state: adds [state] to the batch-times table, whose newest row is the
 * state WelfareManager.loadTasks reads back. Launched on WelfareDataBase.scope; [completion] is
 * the caller's continuation, none for a launch.
 */
class ClaimCoroutine(
    private val db: WelfareDataBase,
    private val state: BackoffState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        db.getDao().addItem(state)
    }
}
