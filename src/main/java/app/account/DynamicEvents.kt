/*
 * Keeps one lazily created dynamic event client, plus a logger that writes its debug messages
 * under a dedicated tag.
 */
package app.account

import app.parse.IndexedThunk
import events.EventBus as Logger

object DynamicEvents {

    /**
     * Created on first access; the cast throws if the thunk returns another type.
     */
    internal val lazyLogger: Lazy<dynamicevent.DynamicEventClient> = lazy { IndexedThunk(4).invoke() as dynamicevent.DynamicEventClient }

    class DynamicEventLogger {
        fun logEvent(message: () -> String) {
            Logger.tag("acme-dynamic-event")
            Logger.d(message)
        }
    }

}
