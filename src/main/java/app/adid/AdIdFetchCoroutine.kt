package app.adid

import app.adinfo.AdIdInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block that reads the advertising id through [client], for callers that run it
 * with runBlocking (the completion passed in is not used: each run starts anew).
 */
class AdIdFetchCoroutine(
    private val client: AdIdClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AdIdInfo {

    override suspend fun invoke(scope: CoroutineScope): AdIdInfo = client.fetchAdInfo()
}
