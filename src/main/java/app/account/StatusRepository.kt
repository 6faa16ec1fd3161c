package app.account

import com.synerix.android.dynamicevent.model.Data
import events.EventBus as Logger

/**
 * Receives the dynamic-event data fetched after a login and keeps the newest in [latest] for the
 * rest of the process.
 */
class StatusRepository : (Data?) -> Unit {

    override fun invoke(data: Data?) {
        latest = data
        Logger.tag("acme-dynamic-event")
        Logger.d { "dynamic event data: $data" }
    }

    companion object {
        @Volatile
        @JvmStatic
        var latest: Data? = null
    }
}
