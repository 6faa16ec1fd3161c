package installreferrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the Play Store install referrer once ("utm_source=google-play&utm_medium=organic&gclid=…")
 * and keeps it, so later launches and the key/value lookups need no store connection.
 */
class InstallReferrerMgr(context: Context) {
    private val appContext = context.applicationContext ?: context
    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * The install referrer, from the kept copy or else from the store; null when the store has
     * none or can't be reached.
     */
    suspend fun getReferrerUrl(): String? {
        prefs.getString(KEY_REFERRER, null)?.let { return it }
        val referrer = fetchReferrer() ?: return null
        prefs.edit().putString(KEY_REFERRER, referrer).apply()
        return referrer
    }

    /**
     * The key/value pairs of the kept referrer (URL-decoded), or null before it was read.
     */
    fun getReferrerKeyValues(): Set<Pair<String, String>>? {
        val referrer = prefs.getString(KEY_REFERRER, null) ?: return null
        val uri = Uri.parse("https://referrer/?$referrer")
        return uri.queryParameterNames.mapTo(LinkedHashSet()) { name ->
            name to (uri.getQueryParameter(name) ?: "")
        }
    }

    private suspend fun fetchReferrer(): String? = suspendCancellableCoroutine { cont ->
        val client = InstallReferrerClient.newBuilder(appContext).build()
        val listener = object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    runCatching { client.installReferrer.installReferrer }.getOrNull()
                } else {
                    null
                }
                runCatching { client.endConnection() }
                if (cont.isActive) cont.resume(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {
                if (cont.isActive) cont.resume(null)
            }
        }
        runCatching { client.startConnection(listener) }.onFailure { if (cont.isActive) cont.resume(null) }
        cont.invokeOnCancellation { runCatching { client.endConnection() } }
    }

    private companion object {
        const val PREFS = "install_referrer"
        const val KEY_REFERRER = "referrer"
    }
}
