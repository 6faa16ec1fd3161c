package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the purchase HTTP client: a response that the server sent without cache
 * headers is kept in the client's cache for a minute, so repeated queries and offline requests
 * (RequestInterceptor) find it there.
 */
class NetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header("Cache-Control") != null) {
            return response
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}
