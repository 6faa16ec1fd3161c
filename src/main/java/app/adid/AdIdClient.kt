package app.adid

import ad.id.AdvertisingIdGms
import ad.id.AdvertisingIdSettings
import app.adinfo.AdIdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the advertising id off the main thread: from the Play services client first, then from
 * the secure settings; [AdIdInfo.Invalid] when neither has one.
 */
class AdIdClient {
    private val client = AndroidAdvertisingIdClient().apply {
        providers.add(AdvertisingIdGms())
        providers.add(AdvertisingIdSettings())
    }

    suspend fun fetchAdInfo(): AdIdInfo = withContext(Dispatchers.IO) { client.fetch() }

    suspend fun getAdInfo(): AdIdInfo = fetchAdInfo()
}
