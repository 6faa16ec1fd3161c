package parser

import app.ins.parser.StoryInfoParser
import com.synerix.android.ump.ins.data.InsPostData
import ump.parse.ParseResult2

/**
 * Parses a story or highlight link through the reels media feed (StoryInfoParser).
 */
object StoryParser {

    fun parse(
        url: String,
        userId: String?,
        storiesId: String?,
        highlightId: String?,
        highlightMediaId: String?,
        cookie: String?,
        userAgent: String?
    ): ParseResult2<InsPostData>? {
        return StoryInfoParser.requestStoryInfo(url, userId, storiesId, highlightId, highlightMediaId, cookie, userAgent)
    }
}
