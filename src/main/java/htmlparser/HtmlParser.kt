package htmlparser

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** Parses page or manifest text for the post parsers (jsoup). */
object HtmlParser {

    @JvmStatic
    fun parse(html: String): Document = Jsoup.parse(html)
}
