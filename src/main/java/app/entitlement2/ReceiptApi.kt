package app.entitlement2

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import ump.parse.ServerOverride

/**
 * The HTTP client receipt uploads go through, built on first use. Where the system property "app.purchase.server"
 * names a server (e.g. "http://127.0.0.1:8080", a local stand-in of the purchase backend), calls to the backend's
 * hosts (billing.example, iap.example) go there instead; the code keeps its real URLs.
 */
object ReceiptApi {
    @Volatile
    private var client: OkHttpClient? = null

    val httpClient: OkHttpClient
        get() = ensureInitialized()

    @Synchronized
    fun ensureInitialized(): OkHttpClient {
        return client ?: OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ServerOverride("app.purchase.server", setOf("billing.example", "iap.example")))
            .build()
            .also { client = it }
    }
}
