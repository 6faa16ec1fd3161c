package app.welfare.data

import app.welfare.WelfareManager
import app.welfare.model.WelfareTask
import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase
import kotlin.coroutines.Continuation

/**
 * Saves the no-ads task after a counted step: writes [task]'s status, progress and pending flag back into
 * WelfareManager.noAdsPolicy (the row it was read from) and stores that row in the welfare_no_ads table, then
 * tells the welfare observers. Launched on WelfareDataBase.scope; [completion] is the caller's continuation,
 * none for a launch. Without a database or a loaded row nothing is saved.
 */
class SaveTaskJob(
    private val db: WelfareDataBase?,
    private val task: WelfareTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val policy = WelfareManager.noAdsPolicy ?: return
        policy.count = task.status
        policy.delay = task.progress
        policy.enabled = task.pending
        db?.noAdsDao()?.addItem(policy) ?: return
        WelfareManager.notifyChanged(policy)
    }
}
