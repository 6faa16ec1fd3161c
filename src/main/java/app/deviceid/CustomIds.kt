/*
 * Resolves identifiers by key through a ten-entry in-memory LRU cache whose create hook computes a
 * value on a miss. The key "android_id" reads the system setting and "advert_id" fetches the
 * advertising id. Any other key yields a random UUID kept in shared preferences under prefsName,
 * so that id survives eviction and restarts.
 */
package app.deviceid

import android.content.Context
import android.provider.Settings
import android.util.LruCache
import app.adid.AdIdClient
import com.synerix.android.appcontext.AppContextHolder
import kotlinx.coroutines.runBlocking
import java.util.UUID

// Value some devices report instead of a real ANDROID_ID
private const val ANDROID_ID_DEFAULT = "9774d56d682e549c"

internal object CustomIds {

    /**
     * This is read each time a preferences-backed key misses the cache, so setting it before the
     * first lookup decides which preferences file holds generated ids.
     */
    var prefsName = "app_custom_id_sp"

    private val cache = lazy { IdCache(10) }

    class IdCache(size: Int) : LruCache<String, String>(size) {
        /**
         * Counting every entry as 1 turns the size limit into an entry count, ten for the cache
         * built above.
         */
        override fun sizeOf(key: String, value: String): Int {
            return 1
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: String,
            newValue: String?
        ) {

        }

        /**
         * LruCache calls this only on a miss and stores a non-null result for later gets of the
         * same key.
         */
        override fun create(key: String): String? {
            return when (key) {
                "android_id" -> {
                    runCatching {
                        Settings.Secure.getString(
                            AppContextHolder.appContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    }.getOrNull()
                }
                "advert_id" -> {
                    val client = AdIdClient()
                    // This blocks the calling thread until the advertising info arrives.
                    runBlocking {
                        client.getAdInfo()
                    }.advertId
                }
                else -> {
                    val context = AppContextHolder.appContext
                    val sharePreferences =
                        context.applicationContext.getSharedPreferences(
                            prefsName,
                            Context.MODE_PRIVATE
                        )
                    val cachedId = sharePreferences.getString(
                        key,
                        null
                    )
                    if (!cachedId.isNullOrEmpty()) {
                        cachedId
                    } else {
                        // First request for this key: generate and persist a new id
                        UUID.randomUUID().toString().also { value ->
                            val editor = sharePreferences.edit()
                            editor.putString(key, value)
                            // apply writes asynchronously, so the new id is returned at once while
                            // the disk write finishes later.
                            editor.apply()
                        }
                    }
                }
            }.let {
                // An absent, empty or placeholder ANDROID_ID becomes "". For example, a failed
                // read gives null, which turns into "", and that "" is what the cache keeps.
                if (key == "android_id" && (it.isNullOrEmpty() || ANDROID_ID_DEFAULT == it)) {
                    ""
                } else {
                    it
                }
            }
        }
    }

    @JvmStatic
    fun getCachedId(key: String): String {
        return cache.value.get(key)
    }
}
