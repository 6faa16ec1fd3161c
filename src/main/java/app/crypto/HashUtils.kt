package app.crypto

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Hashes and MACs of the parse server's request signature.
 */
object HashUtils {

    /** SHA-256 of the UTF-8 bytes of [text], as 64 lowercase hex digits. */
    fun sha256Hex(text: String): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(hash.size * 2)
        for (b in hash) {
            builder.append(String.format("%02x", b))
        }
        return builder.toString()
    }

    /** HMAC-SHA256 of the UTF-8 bytes of [data] with [key]. */
    fun hmacSha256(data: String, key: ByteArray): ByteArray = hmac(data, "HmacSHA256", key)

    /** The MAC [algorithm] (e.g. "HmacSHA256") of the UTF-8 bytes of [data] with [key]. */
    fun hmac(data: String, algorithm: String, key: ByteArray): ByteArray {
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(key, algorithm))
        return mac.doFinal(data.toByteArray(Charsets.UTF_8))
    }
}
