/*
 * Same two-parser fallback as InsPostFetcher, but InsPostParser3 gets both the story and carousel
 * flags while InsPostParser4 gets only the story flag.
 */
package app.instagram.fetch

import app.ins.parser.InsPostParser3
import app.ins.parser.InsPostParser4
import com.synerix.android.ump.ins.data.InsPostData

class InsPostFetcherWithFlags(
  val shortcode: String,
  val isStory: Boolean,
  val isCarousel: Boolean,
) : (String) -> InsPostData? {

  override fun invoke(body: String): InsPostData? {
    return InsPostParser3.parsePostFromHtml(shortcode, body, isStory, isCarousel)
        ?: InsPostParser4.parsePostFromHtml(shortcode, body, isStory)
  }
}
