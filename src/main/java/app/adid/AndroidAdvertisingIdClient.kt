/*
 * Resolves advertising id info by querying providers in list order under one lock and caching the
 * answer; with no providers added, fetch yields AdIdInfo.Invalid.
 */
package app.adid

import app.adinfo.AdIdInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AndroidAdvertisingIdClient {
    val providers by lazy {
        val providers = mutableListOf<AdIdProvider>()
        providers
    }

    suspend fun fetch(): AdIdInfo {
        mutex.withLock {
            // A cached id is only reused when it is not empty
            cachedAdId?.takeIf { it.id.isNotEmpty() }?.let { return it }

            providers.forEach {
                val adId = it.getAdIdInfo()
                // Every result, null included, overwrites the shared cache.
                cachedAdId = adId
                if (adId != null) return adId
            }
            return AdIdInfo.Invalid
        }
    }

    companion object {
        /**
         * Companion-level, so all instances share this cache and this mutex.
         */
        private var cachedAdId: AdIdInfo? = null
        private val mutex by lazy {
            Mutex()
        }
    }
}
