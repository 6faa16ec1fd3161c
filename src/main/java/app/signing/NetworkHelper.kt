package app.signing

import account.Config
import app.ids.SuspendFunctionWithoutParam
import app.logging.AccountLogger
import okhttp3.OkHttpClient
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs account-server requests. The signed URL is the request URI with the query parameters
 * x-synerix-date (UTC, basic ISO 8601) and x-synerix-token, an HMAC-SHA256 over host, path, date,
 * validity, client id and the SHA-256 of the body, keyed with the SDK's secret key.
 */
class NetworkHelper(
    private val config: Config,
    private val okHttpClient: OkHttpClient,
    private val clientIdSupplier: SuspendFunctionWithoutParam<String?>,
    private val logger: AccountLogger?
) {

    suspend fun sign(data: SignData, body: String): String {
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date = format.format(Date())
        val clientId = clientIdSupplier() ?: ""
        val canonical = listOf(data.host, data.signPath, date, data.validHours.toString(), clientId, hex(sha256(body.toByteArray())))
            .joinToString("\n")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(config.secretKey.toByteArray(), "HmacSHA256"))
        val token = hex(mac.doFinal(canonical.toByteArray()))
        logger?.logMessage { "sign: path=${data.path}, date=$date" }
        return data.uri.buildUpon()
            .appendQueryParameter("x-synerix-date", date)
            .appendQueryParameter("x-synerix-token", token)
            .build()
            .toString()
    }

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
