/*
 * Parses a user feed page JSON string for one username into an InsFeedData. Only the owner object
 * of the first item supplies the InsUserProfile. That profile is saved to InsProfileStore, cached
 * as username to owner id, and set on the feed before any post is parsed, so
 * InsPostParser.parsePost sees it for every item. A non-empty next_max_id becomes the cursor.
 */
package app.ins.parser

import app.ins.feed.InsFeedLog
import app.ins.model.InsFeedData
import app.ins.model.InsFeedItem
import app.ins.model.InsProfileStore
import instagram.InstagramRequests
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject

/** Parses a user feed page; the owner of the first item becomes the feed's profile. */
class UserFeedParser(private val username: String) : (Any?) -> Any? {
    override fun invoke(content: Any?): Any {
        // A null or non-String content throws at this cast.
        val content = content as String
        events.EventBus.post(InsFeedLog(content, 4))
        val json = JSONObject(content)
        val items = json.optJSONArray("items")
        val insFeedData = InsFeedData()
        if (items != null && items.length() > 0) {
            val list = mutableListOf<InsFeedItem>()
            insFeedData.feedItems = list
            var insUserProfile: InsUserProfile? = null
            var i = 0
            val len = items.length()
            while (i < len) {
                val item = items.optJSONObject(i)
                // Only index 0 is checked for an owner. If that item has none, userProfile becomes
                // null and later items never fill it in.
                if (i == 0) {
                    // A first entry that is not a JSON object throws on the !!.
                    item!!.optJSONObject("owner")?.let { owner ->
                        with(InstagramRequests) {
                            val profile = InsUserProfile()
                            profile.setUserName(username)
                            profile.setFullName(owner.optString("full_name"))
                            profile.setProfilePicUrl(
                                owner.optJSONObject("hd_profile_pic_url_info")?.optString("url"),
                            )
                            // The fallback applies only when hd_profile_pic_url_info is absent,
                            // since the check tests for null rather than for empty.
                            if (profile.getProfilePicUrl() == null) {
                                profile.setProfilePicUrl(owner.optString("profile_pic_url"))
                            }
                            profile.setOwnerId(owner.optString("id"))
                            profile.getOwnerId()?.let { ownerId ->
                                if (ownerId.isNotEmpty()) {
                                    // An empty owner id is never cached.
                                    cache.put(username, ownerId)
                                }
                            }
                            profile.setPrivate(owner.optBoolean("is_private"))
                            InsProfileStore.save(profile)
                            insUserProfile = profile
                        }
                    }
                    insFeedData.userProfile = insUserProfile
                }
                // Each item is parsed after the profile step, so the first item's post already
                // sees the profile.
                list.add(InsPostParser.parsePost(item!!, insFeedData))
                i++
            }
        }
        val optString = json.optString("next_max_id")
        // A missing or empty next_max_id gives a null cursor.
        insFeedData.nextCursor = if (optString.length > 0) optString else null
        return insFeedData
    }
}
