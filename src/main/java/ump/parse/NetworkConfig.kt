package ump.parse

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object NetworkConfig {
    /**
     * At most two tasks run at once; the rest wait in the queue.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(2)

    val jsonMediaType = lazy(MediaTypeFactory)

    /**
     * Posts one parse report to [endpoint] (the report URL InsApiConfig.getReportValue gives for
     * [reportKey]): the key, the break point [code], the [durationMs], the failing [url], [extra]
     * and [message], with the Instagram [cookie] as the request's cookie header. Runs on the
     * caller's thread; a failed post is only logged.
     */
    fun report(
        endpoint: String,
        reportKey: String,
        code: Int,
        durationMs: Long,
        url: String,
        extra: String,
        context: android.content.Context?,
        cookie: String,
        message: String
    ) {
        runCatching {
            val body = okhttp3.FormBody.Builder()
                .add("key", reportKey)
                .add("code", code.toString())
                .add("duration", durationMs.toString())
                .add("url", url)
                .add("extra", extra)
                .add("package", context?.packageName.orEmpty())
                .add("message", message)
                .build()
            val request = okhttp3.Request.Builder().url(endpoint).post(body)
            if (cookie.isNotEmpty()) {
                request.header("cookie", cookie)
            }
            okhttp3.OkHttpClient().newCall(request.build()).execute().close()
        }.onFailure { events.EventBus.log { "NetworkConfig report failed: $it" } }
    }
}
