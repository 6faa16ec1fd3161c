package app.account

import app.parse.IndexedThunk
import events.EventBus as Logger

object DynamicEvents {

    /**
     * Created on first access, which is AccountManager.onLogin at each login.
     */
    val lazyLogger = lazy(IndexedThunk(4))

    class DynamicEventLogger {
        fun logEvent(message: () -> String) {
            Logger.tag("acme-dynamic-event")
            Logger.d(message)
        }
    }

}
