package welfaredb

import kotlinx.coroutines.CoroutineScope
import retry.FailurePolicy
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase
import kotlin.coroutines.Continuation

/**
 * Saves today's no-login task after a claim: the updated [policy] is added to the welfare
 * database's no-login table (the newest row is the one read back). Run on WelfareDataBase.scope.
 */
class SavePolicyTask(
    private val dataBase: WelfareDataBase,
    private val policy: FailurePolicy,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataBase.noLoginDao().addItem(policy)
    }
}
