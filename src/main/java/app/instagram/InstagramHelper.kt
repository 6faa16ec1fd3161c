/*
 * Helpers used by the Instagram code: reading the Android id, pulling the jazoest value out of a
 * page, judging a parsed response by its status code, hashing text to MD5 hex, and finding the
 * shortcode web info object anywhere in a parsed JSON tree.
 */
package app.instagram

import android.annotation.SuppressLint
import android.provider.Settings
import app.instagram.fetch.InsApiConfig
import app.result.ParseResult2
import java.math.BigInteger
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

object InstagramHelper {
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // Any exception, or an unset app context, ends in null.
        runCatching {
            val contentResolver = InsApiConfig.appContext?.contentResolver
            if (contentResolver != null) {
                val androidId: String? = Settings.Secure.getString(contentResolver, "android_id")
                // This value is shared by many devices, so it is not treated as an id
                return if ("9774d56d682e549c" != androidId && androidId != null) androidId else null
            }
        }
        return null
    }

    fun extractJazoest(html: String): String? {
        // Takes the first match only, which is the text after "jazoest=" up to the next "&" or the
        // end; absent gives null.
        return Regex("jazoest" + "=([^&]*)").find(html, 0)?.groupValues?.get(1)
    }

    @JvmStatic
    fun isSuccessResponse(response: ParseResult2<*>?): Boolean {
        // Only status 2000 counts as success; a null response is a failure.
        return response != null && response.statusCode == 2000
    }

    fun md5(input: String): String {
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        val bytes: ByteArray = input.toByteArray(Charsets.UTF_8)
        // Signum 1 reads the digest as a positive number, so the hex text never starts with a
        // minus sign.
        val bigInteger = BigInteger(1, digest.digest(bytes))
        // Restore the leading zeros that BigInteger drops
        return bigInteger.toString(16).padStart(32, '0')
    }

    fun describeResponse(response: ParseResult2<*>?): String {
        return if (isSuccessResponse(response)) "success" else "fail, $response"
    }

    /**
     * Depth-first search: an object's own key is checked before its values are searched in key
     * order, arrays in index order, and the first value found is returned; any other input, or no
     * match, gives null.
     */
    fun findShortcodeInfo(obj: Any?): Any? {
        if (obj is JSONObject) {
            val json: JSONObject = obj
            if (json.has("xdt_api__v1__media__shortcode__web_info")) {
                return json.get("xdt_api__v1__media__shortcode__web_info")
            }
            val keys: Iterator<String> = json.keys()
            while (keys.hasNext()) {
                val findShortcodeInfo = findShortcodeInfo(json.get(keys.next()))
                if (findShortcodeInfo != null) return findShortcodeInfo
            }
        } else if (obj is JSONArray) {
            val array: JSONArray = obj
            val length: Int = array.length()
            for (i in 0 until length) {
                val findShortcodeInfo2 = findShortcodeInfo(array.get(i))
                if (findShortcodeInfo2 != null) return findShortcodeInfo2
            }
        }
        return null
    }
}
