package ump.parse

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's HTTP calls at another server: when the system property [PROPERTY] holds a base
 * url (e.g. `http://127.0.0.1:8080`, the local stand-in server of the tests), each request goes
 * there with its path and query, and the host it was meant for in the header `X-Original-Host`.
 * Unset (the default), every request goes where the code names it.
 */
object ServerOverride : Interceptor {

    const val PROPERTY = "app.server"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
    }
}
