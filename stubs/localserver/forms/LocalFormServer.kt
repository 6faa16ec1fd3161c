package localserver.forms

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the form service the app's rating and feedback forms post to (docs.google.com forms): a local HTTP
 * server on this machine that takes a form post (`application/x-www-form-urlencoded`) to any
 * `/forms/.../formResponse` path, keeps its fields and answers 200 with a short page, as the app only reads whether
 * the post went through. A test starts it and sets the system property [SERVER_PROPERTY] to [baseUrl], which
 * `api.FormPoster` reads to send the app's form posts here instead.
 */
class LocalFormServer : AutoCloseable {

    /** One form post: its path and its fields, decoded. */
    class Post(val path: String, val fields: Map<String, String>)

    private val posts = LinkedBlockingQueue<Post>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/forms/") { ex ->
            try {
                if (ex.requestMethod != "POST" || !ex.requestURI.path.endsWith("/formResponse")) {
                    ex.sendResponseHeaders(404, -1)
                    return@createContext
                }
                val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                val fields = body.split("&").filter { pair -> pair.isNotEmpty() }.associate { pair ->
                    val key = pair.substringBefore("=")
                    val value = pair.substringAfter("=", "")
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
                posts.add(Post(ex.requestURI.path, fields))
                val page = "<html><body>Your response has been recorded.</body></html>".toByteArray()
                ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                ex.sendResponseHeaders(200, page.size.toLong())
                ex.responseBody.write(page)
            } finally {
                ex.close()
            }
        }
        start()
    }

    /** The base url the server listens on. */
    val baseUrl: String
        get() = "http://127.0.0.1:" + server.address.port

    /** The next form post that arrives within [seconds], or null. */
    fun takePost(seconds: Long): Post? = posts.poll(seconds, TimeUnit.SECONDS)

    override fun close() {
        server.stop(0)
    }

    companion object {
        /** The system property that points the app's form posts at a base url. */
        const val SERVER_PROPERTY = "app.forms.server"
    }
}
