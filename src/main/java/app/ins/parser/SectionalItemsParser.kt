/*
 * Turns a response's sectional_items array into a flat list of posts in display order, marking
 * each post as taking a double or single slot. When a section's one_by_two_item holds a clip, that
 * large clip goes before all fill items. In the one_by_two_right layout it goes after the first
 * fill item instead, and fill items are small. Sections without such a clip read their medias
 * list, where a nonzero filter_type marks a large item. Every media object passes through
 * InsPostJsonParser, and entries it returns null for are left out.
 */
package app.ins.parser

import parser.InsPostJsonParser
import com.synerix.android.ump.ins.data.InsPostData
import org.json.JSONObject

object SectionalItemsParser : (String) -> ArrayList<InsPostData> {

    override fun invoke(body: String): ArrayList<InsPostData> {
        val sectionalItems = JSONObject(body).optJSONArray("sectional_items")
        // A missing array gives size zero and therefore an empty result.
        val size = sectionalItems?.length() ?: 0
        return ArrayList<InsPostData>().also { list ->
            for (i in 0 until size) {
                val item = sectionalItems?.optJSONObject(i) ?: continue
                val layoutContent = item.optJSONObject("layout_content") ?: continue
                val layoutType = item.optString("layout_type")
                val isOneByTwoRight = layoutType == "one_by_two_right"
                val twoItem = layoutContent.optJSONObject("one_by_two_item")
                // Only the first clip is used, reached through clips.items[0].media.
                val clip = twoItem?.optJSONObject("clips")
                    ?.optJSONArray("items")
                    ?.optJSONObject(0)
                    ?.optJSONObject("media")
                if (clip != null) {
                    if (!isOneByTwoRight) {
                        InsPostJsonParser.invoke(clip)?.also {
                            it.setUseTwoSpace(true)
                            list.add(it)
                        }
                    }
                    // In the right-aligned layout, a missing or empty fill_items array means the
                    // clip is never added.
                    layoutContent.optJSONArray("fill_items")?.let { fillItems ->
                        for (j in 0 until fillItems.length()) {
                            val fillItem = fillItems.optJSONObject(j)
                            fillItem?.optJSONObject("media")?.let { media ->
                                InsPostJsonParser.invoke(media)?.also {
                                    it.setUseTwoSpace(false)
                                    list.add(it)
                                }
                            }
                            // In the right-aligned layout the large clip follows the first fill item
                            if (isOneByTwoRight && j == 0) {
                                InsPostJsonParser.invoke(clip)?.also {
                                    it.setUseTwoSpace(true)
                                    list.add(it)
                                }
                            }
                        }
                    }
                } else {
                    layoutContent.optJSONArray("medias")?.let { medias ->
                        for (k in 0 until medias.length()) {
                            val itemJson = medias.optJSONObject(k)
                            val media = itemJson.optJSONObject("media")
                            if (media != null) {
                                // optInt returns 0 when filter_type is missing, so such items take
                                // a single slot.
                                val filterType = media.optInt("filter_type")
                                val isTwo = filterType != 0
                                InsPostJsonParser.invoke(media)?.also {
                                    it.setUseTwoSpace(isTwo)
                                    list.add(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
