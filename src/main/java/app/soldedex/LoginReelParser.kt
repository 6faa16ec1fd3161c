package app.soldedex

import com.synerix.android.ump.ins.data.InsPostData
import ump.parse.ParseResult2

/**
 * The logged-in parse of a reel or post link (SoldeDex.startParse): the media id from the short
 * code, then the media info with the login cookie.
 */
object LoginReelParser {

    fun parse(url: String, cleanUrl: String, cookie: String?, userAgent: String?): ParseResult2<InsPostData>? {
        return SoldeDex.startParse(url, cleanUrl, cookie, userAgent)
    }
}
