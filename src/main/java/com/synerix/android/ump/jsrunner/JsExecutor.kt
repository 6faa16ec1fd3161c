/*
 * Runs JavaScript in one shared QuickJsEngine held by a singleton. Kotlin callbacks for HTTP
 * requests, logging, Base64, HMAC-signed JWT building and XML-to-JSON conversion are exposed to
 * scripts as global properties of the engine. evaluate creates the engine on first use through
 * init, then runs the script under the same Mutex, so scripts never overlap and destroy cannot
 * tear the engine down mid-script. The fetch callbacks time their network calls into
 * networkCostTime, which evaluate reads and clears to report next to total elapsed time.
 */
package com.synerix.android.ump.jsrunner

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import androidx.annotation.Keep
import com.synerix.android.ump.jsrunner.js.JsEngine
import com.synerix.android.ump.jsrunner.js.QuickJsEngine
import app.js.JsEvalResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import events.EventBus as Logger
import ump.parse.HttpRequestHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.xmljson.XmlNode
import app.xmljson.XmlToJson
import java.io.IOException
import java.io.StringReader
import java.lang.ref.WeakReference
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.HashSet
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

@Keep
object JsExecutor {

    const val JS_EXECUTOR_API = 1

    /**
     * Volatile so the unlocked null checks in init and destroy see a write made under the mutex on
     * another thread.
     */
    @Volatile
    private var engine: JsEngine? = null

    /**
     * Each read fetches Logger.Default and applies the tag again, so the tag is set right before
     * every log call.
     */
    private val spLogger: Logger.Tree
        get() {
            val logger = Logger.Default
            logger.tag("JsExecutor:::")
            return logger
        }

    /**
     * Guards creation, evaluation and destruction of engine; the kotlinx Mutex is not reentrant,
     * so init must release it before evaluate locks it again.
     */
    private val mutex = Mutex()

    /**
     * Milliseconds spent in HTTP calls made by the running script; written by the fetch callbacks
     * while evaluate holds the mutex, then read and zeroed by evaluate.
     */
    private var networkCostTime = 0L;

    /**
     * JS-side logD joins all arguments with "--", e.g. logD("a", 1) logs "a--1"; a call with no
     * arguments logs nothing, and the script always gets null back.
     */
    private val logDCallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isNotEmpty()) {
                spLogger.debug { args.joinToString("--") }
            }
            return null
        }
    }
    private val logECallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isNotEmpty()) {
                spLogger.error { args.joinToString("--") }
            }
            return null
        }
    }

    private val base64DecodeCallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) return null
            try {
                val bytes = if (args.size == 1) {
                    Base64.decode(args[0].toString(), Base64.DEFAULT)
                } else {
                    val str = args[0].toString()
                    // The optional second argument picks android.util.Base64 flags, given as an
                    // Int or a numeric String; any other type falls back to DEFAULT, and a
                    // non-numeric string throws NumberFormatException, caught below, so the script
                    // receives null.
                    val flag = when (val tmp = args[1]) {
                        is String -> tmp.toInt()
                        is Int -> tmp
                        else -> Base64.DEFAULT
                    }
                    Base64.decode(str, flag)
                }
                // Decoded bytes become text using the platform default charset.
                return String(bytes)
            } catch (ignored: Throwable) {

            }
            return null
        }
    }

    private val base64EncodeCallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) return null
            try {
                val result = if (args.size == 1) {
                    val bytes = args[0].toString().toByteArray()
                    // The DEFAULT flag inserts line breaks and a trailing newline, unlike the
                    // NO_WRAP encoding used for JWT segments.
                    Base64.encodeToString(bytes, Base64.DEFAULT)
                } else {
                    val str = args[0].toString()
                    val flag = when (val tmp = args[1]) {
                        is String -> tmp.toInt()
                        is Int -> tmp
                        else -> Base64.DEFAULT
                    }
                    Base64.encodeToString(str.toByteArray(), flag)
                }
                return result
            } catch (ignored: Throwable) {

            }
            return null
        }
    }

    private val jwtGeneratorCallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            // Arguments are header JSON, payload JSON, algorithm name and secret, in that order;
            // any further arguments are ignored.
            if (args.size >= 4) {
                try {
                    return generateJwt(
                        args[0].toString(),
                        args[1].toString(),
                        args[2].toString(),
                        args[3].toString()
                    )
                } catch (ignored: Throwable) {

                }
            } else {
                spLogger.error { "Invalid jwtGenerator args number:${args.size}" }
            }
            return null
        }
    }

    private val xmlToJsonCallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isNotEmpty()) {
                try {
                    val xmlStr = args[0].toString()
                    return convertXmlToJson(xmlStr)
                } catch (ignored: Throwable) {

                }
            } else {
                spLogger.error { "Invalid xmlToJson args number:${args.size}" }
            }
            return null
        }
    }

    private val fetchCallback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size >= 2) {
                try {
                    // Starts the timing for this request from zero before its duration is added
                    // below.
                    networkCostTime = 0
                    val request = Request.Builder().apply {
                        // The second argument is an options map: its "headers" entries become
                        // request headers, and a non-blank "body" string turns the request into a
                        // POST with no content type. Otherwise the request stays a GET.
                        url(args[0].toString())
                        (args[1] as? Map<String, Any?>)?.let {
                            (it["headers"] as? Map<String, Any?>)?.let { headers ->
                                for (x in headers) {
                                    header(x.key.toString(), x.value.toString())
                                }
                            }
                            (it["body"] as String?)?.takeIf { body -> body.isNotBlank() }
                                ?.let { body ->
                                    post(body.toRequestBody(null))
                                }
                        }
                    }.build()
                    val startTime = System.currentTimeMillis()
                    // Blocking call on the calling thread, which is inside the engine's evaluate
                    // while the mutex is held.
                    val response = HttpRequestHelper.client.newCall(request).execute()
                    networkCostTime += System.currentTimeMillis() - startTime
                    // Only the body text goes back to the script, and status code and headers are
                    // dropped; execute does not throw for error statuses, so a 404 still returns
                    // its body.
                    return response.body?.string()
                } catch (t: Throwable) {
                    spLogger.error { "execute http request error: ${t.message}" }
                }
            } else {
                spLogger.error { "Invalid fetch args number:${args.size}" }
            }
            return null
        }
    }

    /**
     * fetch2(method, url, options) returns a JSON string with statusCode, url, headers and body,
     * so scripts can inspect status and redirects that fetch does not report.
     */
    private val fetch2Callback = object : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size >= 3) {
                try {
                    val method = args[0].toString()
                    val url = args[1].toString()
                    val optionsMap = args[2] as? Map<String, Any?>

                    val headersMap = optionsMap?.get("headers") as? Map<String, Any?>
                    val bodyStr = optionsMap?.get("body") as? String
                    // Redirects are followed unless the options set followRedirects to false.
                    val followRedirects = optionsMap?.get("followRedirects") as? Boolean ?: true

                    networkCostTime = 0
                    val request = Request.Builder().apply {
                        url(url)
                        headersMap?.let {
                            for (x in it) {
                                header(x.key.toString(), x.value.toString())
                            }
                        }
                        // Any method other than GET, POST or HEAD keeps the builder's default GET;
                        // a POST with a missing or empty body also stays a GET because post is
                        // never called.
                        when (method.uppercase()) {
                            "GET" -> {
                                get()
                            }

                            "POST" -> {
                                bodyStr?.takeIf { body -> body.isNotEmpty() }?.let { body ->
                                    post(body.toRequestBody(null))
                                }
                            }

                            "HEAD" -> {
                                method("HEAD", null)
                            }
                        }
                    }.build()
                    val startTime = System.currentTimeMillis()
                    val client = HttpRequestHelper.client
                    // Reuses the shared client when its redirect setting already matches;
                    // otherwise it derives a copy that differs only in followRedirects. For
                    // example, followRedirects=false yields a client that returns the 3xx response
                    // itself.
                    val httpClient: OkHttpClient =
                        if (client.followRedirects == followRedirects) {
                            client
                        } else {
                            client.newBuilder()
                                .followRedirects(followRedirects)
                                .build()
                        }
                    val response = httpClient.newCall(request).execute()
                    networkCostTime += System.currentTimeMillis() - startTime
                    return JSONObject().apply {
                        put("statusCode", response.code)
                        // priorResponse is set only when the final response followed an earlier
                        // one, such as a redirect, so this is the URL one hop before the final
                        // request, or "" when there was none.
                        put("url", response.priorResponse?.request?.url ?: "")
                        // Headers are nested as a JSON-encoded string mapping each name to a list
                        // of values, so the script must parse this field a second time.
                        put("headers", JSONObject(response.headers.toMultimap()).toString())
                        put("body", response.body?.string())
                    }.toString()
                } catch (t: Throwable) {
                    spLogger.error { "execute http request error: ${t.message}" }
                }
            } else {
                spLogger.error { "Invalid fetch2 args number:${args.size}" }
            }
            return null
        }
    }

    /**
     * Double-checked creation: the unlocked check skips the mutex once the engine exists, and the
     * check inside the lock stops two concurrent first calls from building two engines.
     */
    private suspend fun init(context: Context) {
        if (engine != null) {
            return
        }
        mutex.withLock {
            if (engine == null) {
                val begin = System.currentTimeMillis()
                // The context is held through a WeakReference, so the long-lived engine does not
                // by itself keep it from being collected.
                val e = QuickJsEngine(WeakReference(context))
                e.init()
                // All globals are registered before the engine is published, so no script can run
                // against a half-configured engine.
                e.setProperty("inAndroid", true)
                e.setProperty("fetch", fetchCallback)
                e.setProperty("fetch2", fetch2Callback)
                e.setProperty("logD", logDCallback)
                e.setProperty("logE", logECallback)
                e.setProperty("base64Decode", base64DecodeCallback)
                e.setProperty("base64Encode", base64EncodeCallback)
                e.setProperty("generateJwt", jwtGeneratorCallback)
                e.setProperty("xmlToJson", xmlToJsonCallback)
                engine = e
                val cost = System.currentTimeMillis() - begin
                spLogger.debug { "Init js engine cost time:$cost" }
            }
        }
    }

    suspend fun evaluate(context: Context, script: String): JsEvalResult {
        val startTime = SystemClock.elapsedRealtime()
        init(context)
        // engine can be null here if destroy ran between init and this lock, in which case the
        // result is null.
        val result = mutex.withLock { engine?.evaluate(script) }
        // Elapsed time covers engine creation, waiting for the mutex and running the script;
        // elapsedRealtime keeps wall-clock changes from skewing it.
        val executeCostTime = SystemClock.elapsedRealtime() - startTime
        val networkTime = networkCostTime
        // Cleared so the next evaluate does not report this script's network time.
        networkCostTime = 0
        return JsEvalResult(
            result,
            executeCostTime,
            networkTime
        )
    }

    suspend fun destroy() {
        // Returns without locking when there is no engine; otherwise the engine is destroyed and
        // cleared under the mutex, so no evaluate is using it at that moment.
        if (engine == null) {
            return
        }
        mutex.withLock {
            engine?.destroy()
            engine = null
        }
    }

    /**
     * Builds a compact JWT: the base64url header and payload are joined by a dot, and the HMAC of
     * that string is appended as a third segment. Algorithm names other than HS256, HS384 and
     * HS512 fall back to HmacSHA256.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun generateJwt(
        header: String,
        payload: String,
        algorithm: String,
        secret: String
    ): String {
        val headerBytes = header.toByteArray()
        val headerString = urlBase64Encode(headerBytes)
        val payloadBytes = payload.toByteArray()
        val payloadString = urlBase64Encode(payloadBytes)
        val headerAndPayload = "${headerString}.${payloadString}"
        val signAlgorism = when (algorithm) {
            "HS256" -> "HmacSHA256"
            "HS384" -> "HmacSHA384"
            "HS512" -> "HmacSHA512"
            else -> "HmacSHA256"
        }
        val secretKey = SecretKeySpec(secret.toByteArray(), algorithm)
        val mac = Mac.getInstance(signAlgorism)
        mac.init(secretKey)
        val result: ByteArray = mac.doFinal(headerAndPayload.toByteArray())
        // For example, header {"alg":"HS256"} and payload {} give "<header>.e30.<signature>",
        // since "{}" encodes to "e30=" and its padding is stripped.
        val tokenString = "${headerAndPayload}.${urlBase64Encode(result)}"
        return tokenString
    }

    /**
     * Converts standard Base64 to the URL-safe form without padding: trailing '=' characters are
     * removed, '+' becomes '-' and '/' becomes '_'. NO_WRAP keeps out line breaks that would split
     * a token segment.
     */
    private fun urlBase64Encode(input: ByteArray): String {
        return Base64.encodeToString(input, Base64.NO_WRAP)
            .replace(Pattern.compile("=+$").toRegex(), "").replace('+', '-')
            .replace('/', '_')
    }

    /**
     * Parses the trimmed XML string with a non-namespace-aware pull parser into an XmlNode tree,
     * then renders that tree as JSON through XmlToJson.
     */
    fun convertXmlToJson(xml: String): String {
        val content = xml.trim()
        val reader = StringReader(content)
        val converter = XmlToJson()
        // Every mapping option is given an empty collection and nothing is added to them, so
        // conversion relies only on XmlToJson's own handling.
        converter.arrayTags = HashSet<String>()
        converter.arrayPatterns = HashSet<Pattern>()
        converter.attrRenames = HashMap<String, String>()
        converter.contentKeys = HashMap<String, String>()
        converter.typeMap = HashMap<String, Class<*>>()
        converter.ignoredAttributes = HashSet<String>()
        converter.ignoredTags = HashSet<String>()
        val jsonObject: JSONObject? = try {
            val root = XmlNode("", "xml")
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = false
            val parser = factory.newPullParser()
            try {
                parser.setInput(reader)
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            }
            // Advance the parser to the start of the document
            var eventType = parser.eventType
            // A parser that has just received setInput already reports START_DOCUMENT, so this
            // loop normally exits at once.
            while (eventType != XmlPullParser.START_DOCUMENT) {
                eventType = parser.next()
            }
            converter.parseChildren(root, parser)
            reader.close()
            converter.toJson(root)
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        converter.result = jsonObject
        return converter.toString()
    }
}
