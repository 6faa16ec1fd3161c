package app.entitlement2

import okhttp3.OkHttpClient

/** The purchase server: its base address and the HTTP client its calls go through. */
object ServerUrlProvider {
    fun getBaseUrl(): String = "https://billing.example"

    val client: OkHttpClient
        get() = ReceiptApi.httpClient
}
