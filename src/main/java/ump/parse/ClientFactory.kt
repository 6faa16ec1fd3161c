/*
 * Builds the shared OkHttp client with one timeout for all phases and the ServerOverride
 * interceptor.
 */
package ump.parse

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Read only at first build; set timeoutSeconds earlier.
            val timeout = HttpRequestHelper.timeoutSeconds
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            addInterceptor(ServerOverride)
        }.build()
    }
}
