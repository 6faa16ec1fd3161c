/*
 * Parses a post page body for the shortcode, trying InsPostParser3 first and falling back to
 * InsPostParser4 only when it returns null.
 */
package app.instagram.fetch

import app.ins.parser.InsPostParser3
import app.ins.parser.InsPostParser4
import com.synerix.android.ump.ins.data.InsPostData

class InsPostFetcher(
  val shortcode: String,
  val useCache: Boolean,
) : (String) -> InsPostData? {

  override fun invoke(body: String): InsPostData? {
    return InsPostParser3.parsePostFromHtml(shortcode, body, useCache, true)
        ?: InsPostParser4.parsePostFromHtml(shortcode, body, useCache)
  }
}
