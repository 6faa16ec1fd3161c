/*
 * Groups the variants of one media item under a type, an id and a thumbnail. FBParseResult reads
 * each set's type to label its media. Equality and hashing cover all four properties.
 */
package app.fb.parse

class MediaSet(
    val type: MediaType, var id: String? = null,
    var thumbnailUrl: String? = null,
    var mediaList: List<MediaData>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaSet) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        // List equality relies on MediaData.equals, which ignores codec and audioUrl.
        if (mediaList != other.mediaList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (mediaList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaSet(\n" +
                "type=$type, " +
                "id=$id, " +
                "thumbnailUrl=$thumbnailUrl, " +
                "\nmediaList=$mediaList)\n"
    }





}
