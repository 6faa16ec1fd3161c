/*
 * Parses a profile timeline JSON string for one username. The data.user object yields an
 * InsUserProfile, which is saved to InsProfileStore, cached as username to owner id, and attached
 * to the result. TimelineEdgesParser then fills the items and cursor from
 * edge_owner_to_timeline_media, reading that attached profile. The startTime given at construction
 * is used only for the success event.
 */
package app.ins.parser

import app.instagram.fetch.InsApiConfig.InsEventLogger
import app.ins.model.InsFeedData
import app.ins.model.InsProfileStore
import instagram.InstagramRequests
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject

/**
 * Parses a profile timeline (v1) response into an [InsFeedData] and reports
 * an event when it holds items.
 */
class ProfileTimelineParser(
    private val startTime: Long,
    private val username: String,
) : (Any?) -> Any? {
    override fun invoke(content: Any?): Any? {
        // A null or non-String content throws here, and malformed JSON throws when it is parsed
        // below.
        val content = content as String
        events.EventBus.post(TimelineContentLog(2, content))
        val insFeedData = InsFeedData()
        val optJSONObject: JSONObject? = JSONObject(content).optJSONObject("data")
        if (optJSONObject != null) {
            optJSONObject.optJSONObject("user")?.let { user ->
                with(InstagramRequests) {
                    val insUserProfile = InsUserProfile()
                    insUserProfile.setUserName(username)
                    insUserProfile.setFullName(user.optString("full_name"))
                    insUserProfile.setProfilePicUrl(user.optString("profile_pic_url_hd"))
                    // The hd url is preferred. optString gives an empty string for a missing key,
                    // so the empty check falls back to profile_pic_url.
                    if (insUserProfile.getProfilePicUrl().isNullOrEmpty()) {
                        insUserProfile.setProfilePicUrl(user.optString("profile_pic_url"))
                    }
                    insUserProfile.setOwnerId(user.optString("id"))
                    insUserProfile.getOwnerId()?.let { ownerId ->
                        if (ownerId.isNotEmpty()) {
                            // cache comes from the InstagramRequests receiver, and an empty id is
                            // never stored.
                            cache.put(username, ownerId)
                        }
                    }
                    insUserProfile.setPrivate(user.optBoolean("is_private"))
                    InsProfileStore.save(insUserProfile)
                    insFeedData.userProfile = insUserProfile
                    user.optJSONObject("edge_owner_to_timeline_media")
                        ?.let { TimelineEdgesParser.parseEdges(it, insFeedData) }
                }
            }
        }
        // A missing data or user object leaves feedItems unset, so no event is sent and an empty
        // InsFeedData is returned.
        if (!insFeedData.feedItems.isNullOrEmpty()) {
            InsEventLogger.reportEvent(null, "timeline_v1_first_success", startTime, null)
        }
        return insFeedData
    }
}
