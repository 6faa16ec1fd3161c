/*
 * Builds a request for the embed/captioned form of an Instagram post or reel url, with
 * mobile-browser headers. It first removes the text caught by group 2 of whichever pattern matches
 * the whole url, then inserts the embed/captioned segment before the query.
 */
package app.instagram.fetch

import okhttp3.Request
import app.instagram.InstagramUrlUtils

object InsRequestBuilder {

  @JvmStatic
  fun buildInstagramRequest(url: String): Request {
    var cleanUrl = url
    // Drop the part captured by group 2 of the post or reels pattern
    if (!(cleanUrl.isEmpty() || InstagramUrlUtils.isBlank(cleanUrl)) &&
        InstagramUrlUtils.postPattern.matcher(cleanUrl).matches()
    ) {
      val matcher = InstagramUrlUtils.postPattern.matcher(cleanUrl)
      // A new matcher is needed for find(). If group 2 took no part in the match, the replace
      // throws and runCatching keeps the url as it was; a match removes every occurrence of that
      // text.
      if (matcher.find() && matcher.groupCount() >= 2) {
        val original = cleanUrl
        cleanUrl = runCatching { original.replace(matcher.group(2), "") }.getOrElse { original }
      }
    } else if (!(cleanUrl.isEmpty() || InstagramUrlUtils.isBlank(cleanUrl)) &&
        InstagramUrlUtils.reelsPattern.matcher(cleanUrl).matches()
    ) {
      val matcher = InstagramUrlUtils.reelsPattern.matcher(cleanUrl)
      if (matcher.find() && matcher.groupCount() >= 2) {
        val original = cleanUrl
        cleanUrl = runCatching { original.replace(matcher.group(2), "") }.getOrElse { original }
      }
    }
    val mUrl = cleanUrl.let {
      // Removing any existing segment first keeps it from being added twice.
      it.replace("embed/captioned/", "")
          .run {
            // Turn the url into an `embed/captioned` request url.
            if (substringBefore("?").endsWith("/")) {
              replace("?", "embed/captioned/?")
            } else {
              replace("?", "/embed/captioned/?")
            }
          }
    }
    return Request.Builder().apply {
      url(mUrl)
      header(
        "User-Agent",
        "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Mobile Safari/537.36"
      )
      header("sec-ch-prefers-color-scheme", "dark")
      header("sec-fetch-dest", "document")
      header("sec-fetch-mode", "navigate")
      header("sec-fetch-site", "none")
      header("sec-fetch-user", "?1")
      header("authority", "www.instagram.com")
    }.build()
  }
}
