/*
 * Keeps the five values fbDetectCoroutine takes and, when run as a coroutine block, passes them to
 * it unchanged.
 */
package fb.parse

import app.parse.ActionHandler
import app.parse.LogMessageProvider
import app.parse.StaticValueProvider
import kotlinx.coroutines.CoroutineScope

/**
 * fbDetectCoroutine as a coroutine block, the form ScheduleParseTask launches.
 */
class FbDetectCoroutine(
    private val url: String,
    private val listener: StaticValueProvider,
    private val client: String,
    private val fblstener: ActionHandler,
    private val parseSingleImageListener: LogMessageProvider
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used, and invoke returns only once fbDetectCoroutine has returned.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fbDetectCoroutine(url, listener, client, fblstener, parseSingleImageListener)
    }
}
