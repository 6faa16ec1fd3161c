/*
 * Turns a JSON response body into a list of highlight reels by reading
 * data.user.edge_highlight_reels.edges and mapping each edge's node to an InsHighlightReel. Each
 * reel carries the node's id, cover thumbnail URL, title and a profile built from the node's
 * owner. A missing object anywhere along that path yields an empty list. A body that is not a JSON
 * object makes the JSONObject constructor throw.
 */
package app.ins.parser

import app.ins.model.InsHighlightReel
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject

object HighlightReelsParser {
    fun parseReels(body: String): ArrayList<InsHighlightReel> {
        return ArrayList<InsHighlightReel>().apply {
            val data = JSONObject(body).optJSONObject("data")
            val user = data?.optJSONObject("user")
            val highlightReels = user?.optJSONObject("edge_highlight_reels")
            // If data, user, the reel container or its edges array is missing, the apply block
            // ends early, so the caller gets an empty list rather than null.
            val edges = highlightReels?.optJSONArray("edges") ?: return@apply
            if (edges.length() == 0) {
                return@apply
            }
            for (i in 0 until edges.length()) {
                // A null from this block skips the edge through the continue below; that happens
                // for a missing node or a blank id.
                val reel = edges.optJSONObject(i)?.optJSONObject("node")?.let {
                    val id = it.optString("id") ?: return@let null
                    // Nodes without a usable id are dropped rather than added with a blank id.
                    if (id.isEmpty()) {
                        return@let null
                    }
                    val owner = it.optJSONObject("owner")
                    // The owner object is optional; when it is absent, the safe calls pass null
                    // for all three profile fields.
                    val profile = InsUserProfile().apply {
                        setUserName(owner?.optString("username"))
                        setOwnerId(owner?.optString("id"))
                        setProfilePicUrl(owner?.optString("profile_pic_url"))
                    }
                    InsHighlightReel().apply {
                        this.id = id
                        coverUrl = it.optJSONObject("cover_media_cropped_thumbnail")
                            ?.optString("url")
                        title = it.optString("title")
                        this.profile = profile
                    }
                } ?: continue
                add(reel)
            }
        }
    }
}
