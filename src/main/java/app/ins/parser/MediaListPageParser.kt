/*
 * Does the same parsing and cursor building as the liked-media page parser but accepts nullable
 * tokens; a null hsi, dtsg or jazoest throws when invoked, through the non-null assertions.
 */
package app.ins.parser

import app.ins.model.InsFeedData

class MediaListPageParser(
    private val ownerId: String?,
    private val hsi: String?,
    private val dtsg: String?,
    private val jazoest: String?
) : (String) -> InsFeedData {

    override fun invoke(body: String): InsFeedData {
        return InsLikeParser.parseMedia(body, ownerId).also {
            it.cursor = InsLikeParser.buildCursorBody(hsi!!, dtsg!!, jazoest!!, body)
        }
    }
}
