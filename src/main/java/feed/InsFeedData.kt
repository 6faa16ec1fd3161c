package feed

import app.ins.model.InsFeedItem
import com.synerix.android.ump.ins.data.InsUserProfile

/**
 * One page of an Instagram feed (a profile's posts, likes, saved posts ...): its items, the cursor
 * of the next page and the profile the page belongs to. The parsers name the same fields
 * differently, so each has its other names too.
 */
class InsFeedData {

    /** The page's posts. */
    @JvmField
    var items: List<InsFeedItem>? = null

    /** Where the next page starts; null when there is none. */
    @JvmField
    var nextCursor: String? = null

    /** The owner of the page's posts. */
    @JvmField
    var userProfile: InsUserProfile? = null

    /** The same as items. */
    var feedItems: List<InsFeedItem>?
        get() = items
        set(value) {
            items = value
        }

    /** The same as nextCursor. */
    var pageCursor: String?
        get() = nextCursor
        set(value) {
            nextCursor = value
        }

    /** The same as nextCursor. */
    var cursor: String?
        get() = nextCursor
        set(value) {
            nextCursor = value
        }

    /** The same as nextCursor. */
    var endCursor: String?
        get() = nextCursor
        set(value) {
            nextCursor = value
        }

    /** The same as userProfile. */
    var profile: InsUserProfile?
        get() = userProfile
        set(value) {
            userProfile = value
        }

    override fun toString(): String {
        return "InsFeedData(items=${items?.size}, nextCursor=$nextCursor, user=${userProfile?.userName})"
    }
}
