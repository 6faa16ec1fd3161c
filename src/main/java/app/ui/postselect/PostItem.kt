package app.ui.postselect

import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode

/**
 * One media of a post in the selection dialog. A media already downloaded is [disabled]: it can
 * not be selected again.
 */
class PostItem(
    @JvmField val sourceUrl: String?,
    @JvmField val postData: InsPostData,
    @JvmField val node: InsPostDataNode,
    @JvmField val isDownloaded: Boolean,
    @JvmField val index: Int,
) {
    @JvmField
    val disabled: Boolean = isDownloaded

    /** The media's id within the post (part of the path of a partial selection). */
    @JvmField
    val id: String? = node.itemId

    /** The listener of the holder now showing this item. */
    @JvmField
    var updateListener: Any? = null

    /** The download state of this media once its task runs (the holder shows the size on success). */
    @JvmField
    var state: Any? = null

    /** The downloaded size in bytes. */
    @JvmField
    var size: Long = 0L

    override fun toString(): String = "PostItem(index=$index, id=$id, isDownloaded=$isDownloaded)"
}
