package ump.parse

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 重定向跟随；
 * 构建带 Cookie / UA / 自定义 Header 的 [Request]；以及用 OkHttp [Call] 执行一次真实请求。
 */
object HttpRequestHelper {

    /**
     * Read only when the shared client is first built, so changes after the first use of client
     * have no effect.
     */
    var timeoutSeconds: Long = 30

    /**
     * ClientFactory runs on the first access to client, not at object init.
     */
    private val lazyClient = lazy(ClientFactory)
    val client: OkHttpClient get() = lazyClient.value

    /** The same as client, in the call form some callers use. */
    fun client(): OkHttpClient = client

    // 不自动跟随重定向，便于手动读取 Location
    private val client2: OkHttpClient = OkHttpClient.Builder().followRedirects(false).build()

    /** 绑定带 Cookie 的 [Request] 并同步执行；[cookie] 为 null 时仍用默认 UA。 */
    fun fetch(url: String, cookie: String?): Response {
        val request = buildRequest(url, cookie)
        // The caller owns the Response and must close it.
        return client.newCall(request).execute()
    }

    /**
     * A request to [api] with [headers] and [body] (a POST), no cookie and the default user agent,
     * for callers that name the address "api".
     */
    fun buildRequest(api: String, headers: HashMap<String, String>, body: RequestBody): Request =
        buildRequest(url = api, headers = headers, body = body)

    // 构建绑定cookies的Request
    fun buildRequest(
        url: String,
        cookie: String? = null,
        userAgent: String? = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36",
        headers: HashMap<String, String>? = null,
        body: RequestBody? = null
    ): Request {
        val builder = Request.Builder()
            .url(url)
        // A null or empty value leaves the header out, so passing "" for userAgent sends no
        // User-Agent.
        if (!cookie.isNullOrEmpty()) {
            builder.header("Cookie", cookie)
        }
        if (!userAgent.isNullOrEmpty()) {
            builder.header("User-Agent", userAgent)
        }
        if (!headers.isNullOrEmpty()) {
            // Applied last with header(), which replaces, so entries here override Cookie and
            // User-Agent.
            for ((k, v) in headers) builder.header(k, v)
        }
        // A body turns the request into a POST; without one it is a GET.
        if (body != null){
            builder.post(body)
        }
        return builder.build()
    }

    // 查看重定向
    fun resolveRedirects(originalUrl: String): String {
        var parseUrl = originalUrl
        // 最多尝试 3 次，请求失败也算一次
        for (i in 0..2) {
            // Outside the try, so an originalUrl that OkHttp cannot parse throws to the caller.
            val request: Request = Request.Builder().url(parseUrl).build()
            val rest: String? = try {
                val call: Call = client2.newCall(request)
                val response: Response = call.execute()
                response.use {
                    // Only 301 and 302 are followed; any other code ends the loop and returns the
                    // URL reached so far.
                    if ((response.code == 301) || (response.code == 302)) { // 被重定向
                        // 去获取，重定向字段
                        var urlNew = response.header("Location")
                        if (urlNew == null) urlNew = response.header("location")
                        if (urlNew == null) urlNew = response.header("LOCATION")
                        if (urlNew == null) {
                            return@use parseUrl
                        }
                        // 可能存在跨域的重定向。
                        // 直接指定 生成新的 URL
                        var newUrlA = response.request.url.resolve(urlNew)
                        if (newUrlA == null) {
                            // An unresolvable Location drops all earlier hops and returns the
                            // starting URL.
                            return@use originalUrl
                        }
                        var newUrl = newUrlA.toString()
                        parseUrl = newUrl
                        // null means keep following; any non-null value is the final answer.
                        return@use null
                    } else {
                        return@use parseUrl
                    }
                }
            } catch (e: Throwable) {
                // A failed request uses up one of the three attempts and retries the same URL.
                continue
            }
            if (rest != null) return rest
        }
        return parseUrl
    }


}
