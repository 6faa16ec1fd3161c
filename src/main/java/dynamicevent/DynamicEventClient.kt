/*
 * Wraps DynamicEventApi for coroutine callers: sync goes through loadDynamicEventJob back to
 * sendRequest, which fetches, logs and hands non-null data to the callback. The signer and API are
 * built lazily on first request, and failures go to EventBus rather than being thrown.
 */
package dynamicevent

import app.account.DynamicEvents
import com.synerix.android.dynamicevent.model.Data
import events.EventBus
import okhttp3.OkHttpClient
import signing.ApiClient

internal class DynamicEventClient(
    @JvmField val config: Config2,
    @JvmField val okhttpClient: OkHttpClient,
    @JvmField val eventLogger: DynamicEvents.DynamicEventLogger?
) {

    /**
     * Exposed as a Lazy so the signer is created from the config only when the API is first used.
     */
    @JvmField val lazyRequestFactory = lazy {
        ApiClient.newInstance(
            config.secretKey,
            config.appName,
            config.appVersionName
        )
    }

    private val lazyApi by lazy {
        DynamicEventApi(
            config,
            okhttpClient,
            lazyRequestFactory.value,
            eventLogger
        )
    }

    // The main public function to send the request
    suspend fun sendRequest(appUid: String, onSuccess: ((Data?) -> Unit)?) {
        try {
            eventLogger?.logEvent {
                "start request dynamic event job: $appUid"
            }
            val resp = lazyApi.fetchUserPlace(appUid)
            eventLogger?.logEvent {
                "dynamic event job response: $resp"
            }
            // The callback is skipped when the response or its data is null, or after an error.
            resp?.data?.let {
                onSuccess?.invoke(it)
            }
        } catch (ex: Throwable) {
            EventBus.tag("examplecorp-dynamic-event")
            EventBus.error(ex) {
                "load dynamic event error"
            }
        }
    }

    /** Fetches the dynamic-event data of the user who just logged in (AccountManager.onLogin). */
    suspend fun sync(appUid: String, onSuccess: ((Data?) -> Unit)?) {
        loadDynamicEventJob(this, appUid, onSuccess)
    }
}
