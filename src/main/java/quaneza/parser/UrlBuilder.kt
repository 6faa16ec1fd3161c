package quaneza.parser

import okhttp3.Request

/**
 * The request of the FB client parse for a link: the page, as a desktop browser asks for it.
 */
object UrlBuilder {

    fun build(url: String): Request = fetchHtmlDocument(url)
}
