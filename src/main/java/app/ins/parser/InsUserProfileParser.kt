/*
 * Pulls the profile picture, user name and full name out of raw JSON text by string search instead
 * of full parsing, then builds a profile from them. extractJsonValue finds the first occurrence of
 * a key and returns the text up to the next quote. As a result, a key repeated deeper in the JSON
 * is read from its first place, and a value containing an escaped quote is cut short.
 */
package app.ins.parser

import app.soldedex.SoldeDexLogMessage
import app.fb.parse.InsParseLambda
import events.EventBus
import com.synerix.android.ump.ins.data.InsUserProfile
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern

object InsUserProfileParser {

    fun parseProfile(json: String): InsUserProfile {
        EventBus.getDefault().post(SoldeDexLogMessage(json, 1))

        val profilePicUrlHd = extractJsonValue(json, "profile_pic_url_hd")
        val userName = extractJsonValue(json, "username")
        val userFullName = extractJsonValue(json, "full_name")

        return InsUserProfile().apply {
            profilePicUrl = if (profilePicUrlHd == null) null else try {
                Pattern.compile("\\\\/")
                    .matcher(URLDecoder.decode(profilePicUrlHd, "UTF-8"))
                    .replaceAll("/")
                    .replace("\\u0026", "&")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                null
            }
            this.userName = userName
            fullName = userFullName
            EventBus.getDefault().post(InsParseLambda(this, 6))
        }
    }

    /**
     * For example, with {"username":"abc"} and key username, the search pattern is username":" and
     * the text up to the next quote is abc. An empty value returns null because end equals start.
     */
    fun extractJsonValue(json: String, key: String): String? {
        val pattern = "$key\":\""
        val idx = json.indexOf(pattern)
        if (idx == -1) return null

        val start = idx + pattern.length
        val end = json.indexOf("\"", start)
        return if (end != -1 && end > start) {
            json.substring(start, end)
        } else null
    }

}
