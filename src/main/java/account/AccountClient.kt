/*
 * Resolves the app uid for a third-party account and holds the dependencies login needs, each
 * built lazily on first use; the server shares the same network helper instance. login reuses the
 * stored uid when the third-party uid matches the saved one, otherwise asks the server and saves
 * its uid, and returns the stored uid on any non-cancellation error. currentUid is plain state
 * that callers set from login's result.
 */
package account

import android.content.Context
import app.account.AccountManager.AccountLogSink
import app.account.AccountManager.LoginCallback
import app.ids.SuspendFunctionWithoutParam
import app.logging.AccountLogger
import app.signing.NetworkHelper
import com.synerix.android.atlasvaccount.model.ThirdPartyModel
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient

class AccountClient(
    internal val context: Context,
    @JvmField val config: Config,
    @JvmField val clientIdSupplier: SuspendFunctionWithoutParam<String?>,
    internal val callback: LoginCallback,
    @JvmField val okHttpClient: OkHttpClient,
    logger: AccountLogSink?
) {

    private val logger: AccountLogger? = logger
    /** The log sink the account server and network helper are built with. */
    @JvmField val tracker: AccountLogger? = logger
    /** The uid of the logged-in account (null until a login has run); Java callers read it as a field. */
    @JvmField var currentUid: String? = null
    /**
     * Internal alias for currentUid; reads and writes go straight through to that field.
     */
    internal var uid: String?
        get() = currentUid
        set(value) { currentUid = value }
    private val gson = Gson()
    @JvmField val lazyNetworkHelper = lazy { NetworkHelper(config, okHttpClient, clientIdSupplier, logger) }
    private val lazyStore = lazy { SynerixAccountStore(context) }
    private val lazyServer = lazy { AccountServer(config, okHttpClient, lazyNetworkHelper.value, clientIdSupplier, logger) }
    /**
     * Kotlin's default lazy is synchronized, so every caller gets the same Mutex instance.
     */
    internal val lazyMutex = lazy { Mutex() }

    // Reuses the stored uid while the third-party account is unchanged, otherwise logs in on the server.
    // Any failure falls back to the stored uid.
    internal suspend fun login(thirdPartySupplier: suspend () -> ThirdPartyModel?, country: String?): String? {
        val store = lazyStore.value
        // Read before the try so the catch can return it as the fallback.
        val snapshotUid = store.getString(store.dataStore, "synerix_uid", null)
        return try {
            var thirdPartyModel = thirdPartySupplier() ?: ThirdPartyModel.Anonymous
            val savedModel = store.getThirdPartyModel()
            // A matching saved uid with an empty new token keeps the saved token for the server
            // call.
            if (savedModel?.uid == thirdPartyModel.uid && thirdPartyModel.token.isEmpty()) {
                thirdPartyModel = thirdPartyModel.copy(token = savedModel!!.token)
            }
            logger?.logMessage { "login: cached uid=$snapshotUid" }
            // Example: stored uid "u1" saved with third-party uid "g1", and the supplier returns
            // "g1", so "u1" comes back with no network call.
            if (!snapshotUid.isNullOrEmpty() && thirdPartyModel.uid == savedModel?.uid) {
                logger?.logMessage { "login: reuse uid=$snapshotUid, third party uid=${thirdPartyModel.uid}" }
                snapshotUid
            } else {
                logger?.logMessage { "login: request server, third party uid=${thirdPartyModel.uid}" }
                val server = lazyServer.value
                val result = server.login(thirdPartyModel.uid, thirdPartyModel.account, thirdPartyModel.token, country)
                val appUid = result?.`data`?.appUid
                // An empty or missing appUid is thrown so the catch below returns the stored uid.
                if (appUid != null && appUid.length > 0) {
                    logger?.logMessage { "login: server uid=$appUid" }
                    store.saveUid(appUid, thirdPartyModel)
                    appUid
                } else {
                    throw IllegalStateException("Login failed, response=$result")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger?.logError(e) { "login failed" }
            snapshotUid
        }
    }
}
