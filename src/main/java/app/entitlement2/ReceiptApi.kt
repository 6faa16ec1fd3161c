package app.entitlement2

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The HTTP client receipt uploads go through, built on first use. */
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
            .build()
            .also { client = it }
    }
}
