package app.analytics

import com.synerix.android.analytics.realtimeevent.model.EventBundle
import com.synerix.android.analytics.realtimeevent.model.UserProperty
import events.EventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one event in the engine's file store: the event name and params, the time it was logged,
 * and the engine's user id, user properties and tracking params as they are when the job runs.
 *
 * [completion] is not used; callers pass null.
 */
class EventLogJob(
    private val engine: RealTimeEventEngine,
    private val eventName: String,
    private val params: HashMap<String?, Any?>,
    private val timestamp: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.dispatcher.tag("RealTimeEvent")
        EventBus.dispatcher.log(RealtimeEventLogger(eventName, params, engine))
        val eventParams = LinkedHashMap<String, Any?>()
        for ((key, value) in params) {
            if (key != null) {
                eventParams[key] = value
            }
        }
        val userProperties = engine.userProperties.entries.map { (name, value) ->
            UserProperty(name, value.first ?: "", value.second)
        }
        engine.fileStore.appendEvent(
            EventBundle(
                eventName,
                eventParams,
                timestamp,
                engine.userId,
                userProperties,
                engine.trackingParams
            )
        )
    }
}
