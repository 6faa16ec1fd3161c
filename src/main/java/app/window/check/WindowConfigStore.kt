package app.window.check

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.read
import com.google.gson.Gson
import com.zalsabex.android.base.windowcontrol.WindowShowConfig
import com.zalsabex.android.base.windowcontrol.WindowShowStatus
import java.util.LinkedHashMap

/**
 * Loads the stored [WindowShowStatus] of a window and caches it per key. When the stored
 * JSON cannot be read or parsed, a fresh status for that key is used instead.
 */
class WindowConfigStore(
    private val displayTracker: DataStore<Preferences>,
    private val gson: Gson
) {
    /**
     * Fallbacks are cached too, so a failed load is not retried for that key.
     */
    private val statusCache = LinkedHashMap<String, WindowShowStatus>()

    /**
     * The first call per key reads the store; later calls return the cached status.
     */
    suspend fun getData(animationId: WindowType, baseShowHour: WindowShowConfig?): WindowShowStatus? {
        if (statusCache.containsKey(animationId.key)) {
            return statusCache[animationId.key]
        }
        val windowShowStatus = runCatching {
            // A missing key reads as null. Gson then returns null and init throws, so the fallback
            // is used.
            val jsonString = displayTracker.read(animationId.key, null) as String?
            val status = gson.fromJson(
                jsonString,
                WindowShowStatus::class.java
            )
            status.init(baseShowHour)
            status
        }.getOrDefault(
            // The fallback is always built, but only stored when loading failed.
            WindowShowStatus(animationId.key).apply { init(baseShowHour) }
        )
        statusCache[animationId.key] = windowShowStatus
        return statusCache[animationId.key]
    }
}
