package app.entitlement2

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The HTTP client receipt uploads go through, built on first use. Where the system property "app.purchase.server"
 * names a server (e.g. "http://127.0.0.1:8080", a local stand-in of the purchase backend), calls to the backend's
 * hosts (billing.example, iap.example) go there instead; the code keeps its real URLs.
 */
object ReceiptApi {
    private val BACKEND_HOSTS = setOf("billing.example", "iap.example")

    @Volatile
    private var client: OkHttpClient? = null

    val httpClient: OkHttpClient
        get() = ensureInitialized()

    @Synchronized
    fun ensureInitialized(): OkHttpClient {
        return client ?: OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val server = System.getProperty("app.purchase.server")?.toHttpUrlOrNull()
                if (server == null || request.url.host !in BACKEND_HOSTS) return@addInterceptor chain.proceed(request)
                val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
            .also { client = it }
    }
}
