package realtime

import app.actions.ServiceValueSupplier
import app.analytics.EventLocalStore
import app.analytics.RealTimeEventEngine
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the app's real-time event engine for EventTracker (App sets the factory at start): events
 * are stored under the external files dir's "realtime_event_cache" folder, on an IO scope of its
 * own, and stamped with the wall clock.
 */
object RealTimeEventEngineProvider {

    /** Bundle files at or above this size are not merged with new events. */
    private const val MAX_FILE_SIZE = 100L * 1024L

    @JvmStatic
    fun createRealTimeEventEngine(): RealTimeEventEngine {
        val directory = ServiceValueSupplier(12)
        val fileStore = EventLocalStore({ directory.invoke() as File }, Gson(), MAX_FILE_SIZE)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        return RealTimeEventEngine(scope, fileStore, RealTimeEventEngine.Clock())
    }
}
