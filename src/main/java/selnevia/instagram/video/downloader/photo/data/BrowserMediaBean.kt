package selnevia.instagram.video.downloader.photo.data

/**
 * Media the browser page's script found on a page (sent as JSON): the page link, its author and
 * text, and the media items the download dialog lists.
 */
data class BrowserMediaBean(
    var sourceUrl: String? = null,
    var userName: String? = null,
    var headUrl: String? = null,
    var describe: String? = null,
    var mediaItemList: List<MediaItemData>? = null
) {

    /**
     * One picture or video of the page; isSelect and isComplete are the dialog's row state.
     */
    data class MediaItemData(
        var displayUrl: String? = null,
        var videoUrl: String? = null,
        var isSelect: Boolean = false,
        var isComplete: Boolean = false
    ) {
        /**
         * The same media: both urls equal.
         */
        fun isSame(other: MediaItemData): Boolean {
            return displayUrl == other.displayUrl && videoUrl == other.videoUrl
        }
    }
}
