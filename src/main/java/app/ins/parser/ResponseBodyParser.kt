/*
 * Parses a response body in one of two modes chosen by the type code. Type 0 extracts a csrf token
 * with a regex, and any other value reads a user's first timeline page. The page mode builds the
 * user profile, logs it, and adds it to the shared profile store. It then passes the timeline
 * media to TimelineEdgesParser, which fills the returned feed along with its end cursor. The
 * companion holds one ready instance for each mode.
 */
package app.ins.parser

import app.ins.feed.InsFeedData
import app.ins.model.InsProfileStore
import app.ins.logs.ProfileParsedLog
import events.EventBus
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import java.util.regex.Pattern

class ResponseBodyParser(
    private val type: Int
) : Function1<Any?, Any?> {

    /**
     * The content must be a String in both modes, or the cast throws.
     */
    override fun invoke(content: Any?): Any? = when (type) {
        0 -> parseCsrfToken(content as String)
        else -> parseFirstPage(content as String)
    }

    /**
     * Returns null when nothing matches or when matching throws.
     */
    private fun parseCsrfToken(body: String): String? = try {
        csrfTokenRegex.matcher(body).let { matcher ->
            if (matcher.find() && matcher.groupCount() >= 1) matcher.group(1) else null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun parseFirstPage(content: String): InsFeedData {
        // A missing data or user object leaves the profile fields null, but the profile is still
        // stored and returned.
        val user = JSONObject(content)
            .optJSONObject("data")
            ?.optJSONObject("user")

        val timeline = user?.optJSONObject("edge_owner_to_timeline_media")
        val pageInfo = timeline?.optJSONObject("page_info")

        val profile = InsUserProfile().apply {
            fullName = user?.optString("full_name")
            userName = user?.optString("username")
            ownerId = user?.optString("id")
            profilePicUrl = user?.optString("profile_pic_url")
            isPrivate = user?.optBoolean("is_private")
        }.also {
            EventBus.getDefault().post(ProfileParsedLog(it, 4))
        }

        InsProfileStore.instance.add(profile)

        val feed = InsFeedData().apply {
            this.profile = profile
            endCursor = pageInfo?.optString("end_cursor")
        }

        // Without a timeline object the feed has no items and its endCursor stays null.
        timeline?.let { TimelineEdgesParser.parseEdges(it, feed) }

        return feed
    }

    companion object {
        /**
         * The lazy group stops at the first quote followed by a closing brace; for example,
         * "csrf_token":"abc"} yields abc.
         */
        private val csrfTokenRegex = Pattern.compile("""\"csrf_token\":\"(.*?)\"\}""")

        val csrfParser = ResponseBodyParser(0)
        val userInfoParser = ResponseBodyParser(1)
    }
}
