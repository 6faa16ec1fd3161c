package ump.parse

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's HTTP calls at another server: when the system property [property] holds a base
 * url (e.g. `http://127.0.0.1:8080`, a local stand-in server of the tests), each request (only those
 * to [hosts], when given) goes there with its path and query, and the host it was meant for in the
 * header `X-Original-Host`. Unset (the default), every request goes where the code names it.
 */
open class ServerOverride(private val property: String, private val hosts: Set<String> = emptySet()) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(property)?.toHttpUrlOrNull()
        if (base == null || (hosts.isNotEmpty() && request.url.host !in hosts)) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
    }

    /** The parse client's: every request goes to the server that [PROPERTY] names. */
    companion object : ServerOverride("app.server") {
        const val PROPERTY = "app.server"
    }
}
