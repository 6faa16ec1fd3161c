package app.ins.model

import com.synerix.android.ump.ins.data.InsPostData

/**
 * One post of a feed page (InsFeedData). The parsers name the same fields differently, so each
 * has its other names too.
 */
class InsFeedItem {

    /** The post's media id. */
    var postId: String? = null

    /** Picture shown for the post. */
    var displayUrl: String? = null

    var isVideo: Boolean = false

    /** Link of the post page, like https://www.instagram.com/p/CODE/. */
    var postUrl: String? = null

    /** Like count as text, as the page shows it (e.g. "1,234"). */
    var likeCount: String? = null

    /** The post with its media nodes, when parsed. */
    var postData: InsPostData? = null

    /** The picture's description text. */
    var accessibilityCaption: String? = null

    /** The same as postId. */
    var id: String?
        get() = postId
        set(value) {
            postId = value
        }

    /** The same as postId. */
    var mediaId: String?
        get() = postId
        set(value) {
            postId = value
        }

    /** The same as displayUrl. */
    var imageUrl: String?
        get() = displayUrl
        set(value) {
            displayUrl = value
        }

    /** The same as isVideo (a reel). */
    var isClip: Boolean
        get() = isVideo
        set(value) {
            isVideo = value
        }

    /** The same as postUrl. */
    var url: String?
        get() = postUrl
        set(value) {
            postUrl = value
        }

    /** The same as displayUrl: the picture the timeline entry shows (its displayUrl), not the post's link. */
    val sourceUrl: String?
        get() = displayUrl

    /** The same as likeCount. */
    var likes: String?
        get() = likeCount
        set(value) {
            likeCount = value
        }

    /** The same as likeCount. */
    val fileSize: String?
        get() = likeCount

    /** The same as postData. */
    var data: InsPostData?
        get() = postData
        set(value) {
            postData = value
        }

    /** The same as accessibilityCaption. */
    val caption: String?
        get() = accessibilityCaption

    /** The post's short code: the last path segment of postUrl. */
    val shortCode: String?
        get() = postUrl?.trimEnd('/')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }
}
