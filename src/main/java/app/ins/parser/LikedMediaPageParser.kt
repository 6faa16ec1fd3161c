/*
 * Parses one liked-media page body into feed data, then attaches a next-page cursor built from the
 * same body and the stored session tokens.
 */
package app.ins.parser

import app.ins.model.InsFeedData

class LikedMediaPageParser(
    private val ownerId: String,
    private val hsi: String,
    private val dtsg: String,
    private val jazoest: String
) : (String) -> InsFeedData {

    override fun invoke(body: String): InsFeedData =
        InsLikeParser.parseMedia(body, ownerId).also {
            it.cursor = InsLikeParser.buildCursorBody(hsi, dtsg, jazoest, body)
        }
}
