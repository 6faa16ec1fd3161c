/*
 * Holds the fields read for one media entry and renders them as a single debug line only when
 * invoked, so the string is not built at construction.
 */
package app.ins.parser

class ParseDataLogMessage(
    private val mediaId: String?,
    private val mediaCode: String?,
    private val mediaProductType: String?,
    private val mediaType: String?,
    private val mediaImageUrl: String?,
    private val icon: String?
) : () -> String {

    override fun invoke(): String = "InsLikeListParserTT:: parseData: mediaId: " +
        mediaId + ", mediaCode: " +
        mediaCode + ", mediaProductType: " +
        mediaProductType + ", mediaType: " +
        mediaType + ", mediaImageUrl: " +
        mediaImageUrl + ", icon: " +
        icon
}
