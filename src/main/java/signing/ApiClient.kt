package signing

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs requests to the app's own services. The signed URL is the request URI with the query
 * parameters x-synerix-date (UTC, basic ISO 8601) and x-synerix-token, an HMAC-SHA256 keyed with
 * the secret key over host, sign path, date, app name, version and the SHA-256 of the body.
 */
class ApiClient private constructor(
    private val secretKey: String,
    private val appName: String,
    private val appVersionName: String
) {

    fun sign(request: SignRequest, body: String): String {
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date = format.format(Date())
        val host = request.host ?: request.uri.host.orEmpty()
        val canonical = listOf(host, request.signPath, date, appName, appVersionName, hex(sha256(body.toByteArray())))
            .joinToString("\n")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA256"))
        val token = hex(mac.doFinal(canonical.toByteArray()))
        return request.uri.buildUpon()
            .appendQueryParameter("x-synerix-date", date)
            .appendQueryParameter("x-synerix-token", token)
            .build()
            .toString()
    }

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    companion object {
        @JvmStatic
        fun newInstance(secretKey: String, appName: String, appVersionName: String): ApiClient =
            ApiClient(secretKey, appName, appVersionName)
    }
}
