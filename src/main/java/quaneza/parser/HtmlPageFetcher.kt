/*
 * Builds an HttpRequest for a page URL through HttpRequestHelper. The request uses a fixed desktop
 * browser user agent and navigation-style headers, including Accept, the Sec-Fetch group,
 * cache-control and accept-language set to en.
 */
package quaneza.parser

import network.HttpRequest
import ump.parse.HttpRequestHelper

fun fetchHtmlDocument(url: String): HttpRequest {
    val userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36 Edg/93.0.961.52"
    val header = hashMapOf(
            Pair("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8"),
            Pair("Connection", "keep-alive"),
            Pair("Sec-Fetch-Dest", "document"),
            Pair("Sec-Fetch-Mode", "navigate"),
            Pair("Sec-Fetch-Site", "none"),
            Pair("Sec-Fetch-User", "?1"),
            Pair("Upgrade-Insecure-Requests", "1"),
            Pair("sec-ch-ua-mobile", "?0"),
            Pair("cache-control", "max-age=0"),
            Pair("te", "trailers"),
            Pair("accept-language", "en")
        )
    return HttpRequestHelper.buildRequest(url, userAgent = userAgent, headers = header)
}
