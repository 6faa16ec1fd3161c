/*
 * Sends a link that failed to parse locally to a remote parsing function and turns the reply into
 * a ParseResult2 with a numeric status code. BaseParser drives it through handle, which decides
 * whether to pass a result through or call parse, and mergeResult, which carries extra data
 * forward. parse reads settings from ParserConfig and builds a payload with device details. It
 * signs the request with a chained HMAC-SHA256 scheme carried in the query string, calls the
 * function, then blocks on a latch for the reply. Each outcome is logged and reported to
 * analytics.
 */
package app.parser

import android.os.Bundle
import androidx.core.os.bundleOf
import app.crypto.HashUtils
import app.device.DeviceInfo2
import events.EventBus
import app.fb.parse.FBParseResult
import app.format.ByteFormatter
import app.format.DateUtils
import app.pridatix.BaseParser
import app.result.ParseResult2
import java.math.BigInteger
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import parser.FbParser
import parser.ParserConfig
import quaneza.parser.FbdParseServer
import quaneza.parser.ParseCompleteListener
import quaneza.parser.QuanezaLogger
import quaneza.parser.QuanezaRequest

class ServerParser constructor(
        tag: String,
        onParsed: ((Bundle) -> Unit)?
) : BaseParser<FBParseResult>(tag, onParsed) {

    /**
     * Codes 8808 are always returned unchanged. When the change bundle sets "parser_is_login",
     * 7701 and 8809 are also passed through. Every other code goes to BaseParser.handle, which may
     * call parse.
     */
    override suspend fun handle(originalResult: ParseResult2<FBParseResult>, change: Bundle, inAny: Boolean): ParseResult2<FBParseResult> {
        val code = originalResult.code
        val isLogin = change.getBoolean("parser_is_login", false)
        if (code == 8808) {
            return originalResult
        }
        if (isLogin) {
            if (code == 7701 || code == 8809) {
                return originalResult
            }
        }
        return super.handle(originalResult, change, inAny)
    }

    /**
     * Mutates and returns newResult. It keeps the earlier extra only when that is non-null and
     * non-empty, so an empty previous extra never overwrites the new one.
     */
    override fun mergeResult(prevResult: ParseResult2<FBParseResult>, newResult: ParseResult2<FBParseResult>): ParseResult2<FBParseResult> {
        val extra = prevResult.extra
        if (!extra.isNullOrEmpty()) {
            newResult.extra = extra
        }
        return newResult
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override suspend fun parse(link: ParseResult2<FBParseResult>, change: Bundle): ParseResult2<FBParseResult> {
        val url = link.site
        val from = link.code
        val now = System.currentTimeMillis()
        FbParser.logger.log { "parsePost -> server_proxy start: url = $url" }
        ParserConfig.analytics.sendEvent("parse_no_login_server", bundleOf("site" to url))

        val application = ParserConfig.app

        val extraDataTag = change.getString("parser_extra_data_tag") ?: ""

        EventBus.dispatcher.post { "FbdParser:: ServerParser parse start..." }

        val start = change.getLong("parser_start_time", 0)
        // A start time later than now is clamped to 0 ms rather than going negative.
        val tookTime = (System.currentTimeMillis() - start).coerceAtLeast(0L).toInt()

        // The latch and the ref connect this coroutine to the asynchronous call. The completion
        // listener fills the ref, and the code below counts down the latch with a timed wait.
        val latch = CountDownLatch(1)
        val parseResultRef = Ref.ObjectRef<FBParseResult?>()
        val localTime = System.currentTimeMillis()
        val host_ = ParserConfig.settings.host
        val referer = ParserConfig.settings.referer
        val publicTag = ParserConfig.settings.extraTag
        val apiKey = ParserConfig.settings.proxy
        // A malformed URL becomes null here instead of throwing, so it falls into the 9904 branch
        // below.
        val functionUrl = runCatching { URL("https://parser-functions.example/parserFBD") }.getOrNull()
        // Any missing setting (URL, host, referer, extra tag or proxy key) yields 9904 without any
        // network call.
        val result: ParseResult2<FBParseResult> = if (functionUrl == null || host_.isEmpty() || referer.isNullOrEmpty()
                || publicTag.isNullOrEmpty() || apiKey.isNullOrEmpty()) {
            ParseResult2<FBParseResult>(
                    url,
                    9904,
                    "request config is null",
                    null
            )
        } else {
            // MD5 of url + timestamp + host. BigInteger.toString(16) drops leading zeros, so
            // padStart restores the full 32 hex digits. For example, a digest starting with 0x0f
            // gives 31 digits, which are padded to 32.
            val timeStr = (url + localTime + host_).let {
                val md = MessageDigest.getInstance("MD5")
                val bytes = md.digest(it.toByteArray())
                BigInteger(1, bytes)
            }.toString(16).padStart(32, '0')

            val jsonObject = hashMapOf<String, Any>(
                    "link" to url,
                    "token" to timeStr,
                    "errCode" to from,
                    "login" to "nologin",
                    "vip" to if (ParserConfig.settings.isDebugMode) "vip" else "normal",
                    "country" to DeviceInfo2.getCountry(application),
                    "versionCode" to DeviceInfo2.getVersionCode(application),
                    "versionName" to DeviceInfo2.getVersionName(application),
                    "deviceId" to DeviceInfo2.getDeviceId(application),
                    "packageName" to DeviceInfo2.getPackageName(application),
                    "tookTimeMs" to tookTime,
                    "extra" to extraDataTag
            )

            // Null values are skipped. Non-null extra params overwrite same-named keys above, such
            // as "link".
            ParserConfig.settings.extraParams.forEach { (key, value) ->
                value?.let { jsonObject[key] = it }
            }
            val date = Date(localTime)

            val xSynerixDate = DateUtils.format("yyyyMMdd'T'HHmmss'Z'", date)

            EventBus.dispatcher.post(
                    QuanezaRequest(0, "https://parser-functions.example/parserFBD", jsonObject)
            )

            val path = functionUrl.path
            val host = functionUrl.host
            // The signed path must begin with "/" and the host must carry no scheme. Otherwise
            // parse throws instead of returning a result code.
            if (!path.startsWith("/")) {
                throw RuntimeException("invalid path")
            }
            if (host.startsWith("http") || host.startsWith("https")) {
                throw RuntimeException("invalid host")
            }
            val signDate = DateUtils.format("yyyyMMdd'T'HHmmss'Z'", date)
            val shortDate = DateUtils.format("yyyyMMdd", date)
            // The scope is shared by the string to sign and the Credential part of the token. Both
            // must use this same shortDate.
            val scope = "$shortDate/parserapi/acme_request"
            // The payload is encoded and wrapped under "data". Its SHA-256 becomes the payload
            // hash in the canonical request.
            val body = JSONObject(linkedMapOf("data" to DateUtils.payloadEncoder.encode(jsonObject))).toString()

            // Canonical request: method, path, empty query, headers, signed header names, payload hash
            val canonicalHeaders = "content-type:application/json\nhost:$host\nx-synerix-date:$signDate\n"
            val payloadHash = HashUtils.sha256Hex(body)
            val canonicalRequestHash = HashUtils.sha256Hex(
                    "POST\n$path\n\n$canonicalHeaders\ncontent-type;host;x-synerix-date\n$payloadHash")
            val stringToSign = "ACME-HMAC-SHA256\n$signDate\n$scope\n$canonicalRequestHash"

            // Signing key is derived step by step: date, region, service
            val secretKey = "ACME".plus(apiKey).toByteArray()
            val signature = HashUtils.hmacSha256(stringToSign,
                    HashUtils.hmacSha256("acme_request",
                            HashUtils.hmacSha256("parserapi", HashUtils.hmac(shortDate, "HmacSHA256", secretKey))))
            // asUByteArray keeps bytes in 0..255 so ByteFormatter never sees negative values. The
            // pieces are joined with no separator.
            val signatureHex = signature.asUByteArray().joinToString("", transform = ByteFormatter)

            // xSynerixDate and signDate come from the same Date and pattern, so the query date
            // matches the signed date. The whole authorization string is URL-encoded as UTF-8.
            val requestUrl = "https://parser-functions.example/parserFBD?x-synerix-date=" + xSynerixDate +
                    "&x-synerix-token=" + URLEncoder.encode(
                    "ACME-HMAC-SHA256 Credential=$publicTag/$scope, SignedHeaders=content-type;host;x-synerix-date, Signature=$signatureHex",
                    "utf-8")

            // The continuation unwraps task.result?.data before ParseCompleteListener receives it
            // along with the ref and latch.
            FbdParseServer.functions.getHttpsCallableFromUrl(URL(requestUrl)).call(jsonObject)
                    .continueWith { task -> task.result?.data }
                    .addOnCompleteListener(ParseCompleteListener(parseResultRef, latch))

            try {
                // This blocks the current thread for up to 30 seconds. await is false only if the
                // latch was not counted down in time.
                val await = latch.await(30L, TimeUnit.SECONDS)
                val data = parseResultRef.element
                // Valid data wins even after a timeout. Otherwise a released latch gives 9902 and
                // an expired wait gives 9901.
                if (data != null && data.isValid()) {
                    ParseResult2<FBParseResult>(url, 2000, "success", parseResultRef.element)
                } else if (await) {
                    ParseResult2<FBParseResult>(url, 9902, "no data", null)
                } else {
                    ParseResult2<FBParseResult>(url, 9901, "call function timeout", null)
                }
            } catch (e: Exception) {
                EventBus.dispatcher.run {
                    tag("FbdParseServer::")
                    addListener(QuanezaLogger)
                }
                ParseResult2<FBParseResult>(
                        url,
                        9903,
                        "await interruption",
                        null
                )
            }
        }
        EventBus.dispatcher.post {
            "FbdParser:: ServerParser parse complete: ${if (result.code == 2000) "success" else "fail, $result"}"
        }

        ParserConfig.analytics.logParse("ServerParser", url, "")
        // Elapsed time is rounded to whole seconds: 1499 ms gives (1499+500)/1000 = 1, and 1500 ms
        // gives 2. The failure event also carries the result code and realCause.
        if (result.code == 2000) {
            ParserConfig.analytics.sendEvent("parse_no_login_server_success", bundleOf(
                    "site" to url,
                    "time" to ((System.currentTimeMillis() - now + 500) / 1000).toString(),
                    "from" to from.toString()))
        } else {
            ParserConfig.analytics.sendEvent("parse_no_login_server_failed", bundleOf(
                    "site" to url, "from" to from.toString(), "code" to "${result.code}", "real_cause" to result.realCause,
                    "time" to ((System.currentTimeMillis() - now + 500) / 1000).toString()))
        }
        FbParser.logger.log { "parsePost -> server_proxy end: url = $url, result.code=${result.code}, result.data=${result.data?.toString()}" }
        return result
    }

    /**
     * This parser always reports itself as non-terminal to BaseParser.
     */
    override fun isTerminal(): Boolean {
        return false
    }
}
