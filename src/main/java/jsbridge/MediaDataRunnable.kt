package jsbridge

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * Main-thread step of BrowserJsHolder.sendDataJson: reads the media the page script sent (one
 * media object, an array of them, or an object with "mediaItemList") and adds them to the page's
 * list. Page fields sent along (sourceUrl, userName, headUrl, describe) fill the ones still empty.
 */
class MediaDataRunnable(
  private val holder: BrowserJsHolder,
  private val json: String
) : Runnable {
  override fun run() {
    val items = ArrayList<BrowserMediaBean.MediaItemData>()
    try {
      val trimmed = json.trim()
      if (trimmed.startsWith("[")) {
        readItems(JSONArray(trimmed), items)
      } else {
        val obj = JSONObject(trimmed)
        val list = obj.optJSONArray("mediaItemList")
        if (list != null) {
          readItems(list, items)
        } else {
          readItem(obj)?.let { items.add(it) }
        }
        val bean = holder.mediaBean
        if (bean != null) {
          if (bean.sourceUrl.isNullOrEmpty()) bean.sourceUrl = text(obj, "sourceUrl")
          if (bean.userName.isNullOrEmpty()) bean.userName = text(obj, "userName")
          if (bean.headUrl.isNullOrEmpty()) bean.headUrl = text(obj, "headUrl")
          if (bean.describe.isNullOrEmpty()) bean.describe = text(obj, "describe")
        }
      }
    } catch (e: JSONException) {
      e.printStackTrace()
      return
    }
    if (items.isNotEmpty()) {
      holder.addMediaItems(items)
    }
  }

  private fun readItems(array: JSONArray, into: ArrayList<BrowserMediaBean.MediaItemData>) {
    for (i in 0 until array.length()) {
      val obj = array.optJSONObject(i) ?: continue
      readItem(obj)?.let { into.add(it) }
    }
  }

  /** One media: its picture and, for a video, its video link; null when it has neither. */
  private fun readItem(obj: JSONObject): BrowserMediaBean.MediaItemData? {
    val displayUrl = text(obj, "displayUrl")
    val videoUrl = text(obj, "videoUrl")
    if (displayUrl == null && videoUrl == null) {
      return null
    }
    return BrowserMediaBean.MediaItemData(displayUrl = displayUrl, videoUrl = videoUrl)
  }

  private fun text(obj: JSONObject, key: String): String? =
    BrowserJsHolder.nonEmptyOrNull(if (obj.isNull(key)) null else obj.optString(key))
}
