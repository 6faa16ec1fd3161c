/*
 * Converts a loosely typed map into an FBParseResult that holds exactly one MediaSet. A non-empty
 * imageUrl makes it a single photo. Otherwise it is a video set built from sdUrl, hdUrl, audioUrl
 * and the ratioUrls list, added in that order. The result is labelled as server-parsed and carries
 * the map's source value.
 */
package quaneza.parser

import app.dispatch.ExecutorFactory
import app.fb.parse.FBParseResult
import app.fb.parse.MediaData
import app.fb.parse.MediaSet
import app.fb.parse.MediaType
import app.fb.parse.UserInfo
import org.json.JSONArray
import org.json.JSONObject

object MediaMapParser {

    /**
     * The executor is created the first time value is read, not when the object is initialised.
     */
    val lazyDefaults = lazy { ExecutorFactory.create() }

    fun buildMediaInfo(mediaMap: Map<String, Any?>): FBParseResult {
        val thumbnailUrl = mediaMap["thumbnailUrl"]
        // Each value is read through toString, so a non-string entry becomes its string form,
        // while a missing or null key stays null.
        val thumbnailStr = thumbnailUrl?.toString()
        val highImageUrl = mediaMap["imageUrl"]
        val highImageUrlStr = highImageUrl?.toString()
        val mediaList = ArrayList<MediaData>()
        val mediaSetData: MediaSet
        // A non-empty image URL takes precedence: the video keys are ignored, and the photo URL
        // also serves as the set thumbnail in place of thumbnailUrl.
        if (highImageUrlStr != null && highImageUrlStr.isNotEmpty()) {
            val thisMediaType = MediaType.PHOTO
            val photoData = MediaData(thisMediaType).also {
                it.downloadUrl = highImageUrlStr
            }
            mediaList.add(photoData)
            mediaSetData = MediaSet(thisMediaType).also {
                it.id = ""
                it.thumbnailUrl = highImageUrlStr
                it.mediaList = mediaList
            }

        } else {
            val sdUrl = mediaMap["sdUrl"]
            val sdUrlStr = sdUrl?.toString()//small url
            val hdUrl = mediaMap["hdUrl"]
            val hdUrlStr = hdUrl?.toString()
            val audioUrl = mediaMap["audioUrl"]
            val audioUrlStr = audioUrl?.toString()
            // Each fixed quality is added only when its URL is non-empty, with priority 1 for
            // 360P, 2 for 720P and 0 for audio.
            if (sdUrlStr != null && sdUrlStr.isNotEmpty()) {
                val thisMediaType = MediaType.VIDEO
                val videoData = MediaData(thisMediaType).also {
                    it.downloadUrl = sdUrlStr
                    it.qualityLabel = "360P"
                    it.priority = 1
                }
                mediaList.add(videoData)
            }
            if (hdUrlStr != null && hdUrlStr.isNotEmpty()) {
                val thisMediaType = MediaType.VIDEO
                val videoData = MediaData(thisMediaType).also {
                    it.downloadUrl = hdUrlStr
                    it.qualityLabel = "720P"
                    it.priority = 2
                }
                mediaList.add(videoData)
            }
            if (audioUrlStr != null && audioUrlStr.isNotEmpty()) {
                val thisMediaType = MediaType.AUDIO
                val videoData = MediaData(thisMediaType).also {
                    it.downloadUrl = audioUrlStr
                    it.qualityLabel = "Audio"
                    it.priority = 0
                }
                mediaList.add(videoData)
            }
            val ratioUrls = mediaMap["ratioUrls"]
            ratioUrls?.let {
                runCatching {
                    // The cast requires ratioUrls to be a Collection; any other type throws, is
                    // caught below, and no ratio entries are added.
                    val jsonArray = JSONArray(it as Collection<*>)
                    val arrayLen = jsonArray.length()
                    for (i in 0 until arrayLen) {
                        val index = jsonArray.get(i)
                        // An entry that is not a JSONObject aborts the loop; entries added before it
                        // stay in the list.
                        val obj = index as JSONObject
                        val quality = obj.opt("quality")
                        var qualityStr = quality?.toString()
                        val videoUrl = obj.opt("videoUrl")
                        val videoUrlStr = videoUrl?.toString()
                        val thisMediaType = MediaType.VIDEO
                        val videoData = MediaData(thisMediaType).also {
                            it.qualityLabel = qualityStr ?: ""
                            it.downloadUrl = videoUrlStr
                            // The digits before the first p become qualityValue: "1080p" gives
                            // 1080, "HD" has no p and leaves qualityValue unset, and "abcp" fails
                            // toInt and gives 0.
                            val start = qualityStr?.indexOf("p", ignoreCase = true) ?: -1
                            if (start != -1) {
                                it.qualityValue = runCatching {
                                    qualityStr?.substring(0, start)?.toInt()
                                }.getOrDefault(0) ?: 0
                            }

                        }
                        mediaList.add(videoData)
                    }

                }.onFailure {
                    it.printStackTrace()
                }
            }
            // The video set is created even when no URL was found, in which case its media list is
            // empty.
            val thisMediaType = MediaType.VIDEO
            mediaSetData = MediaSet(thisMediaType).also {
                it.id = ""
                it.thumbnailUrl = thumbnailStr
                it.mediaList = mediaList
            }
        }
        // userInfo is a fresh empty UserInfo, and mediaList is a one-element list holding the set
        // built above.
        val result = FBParseResult(null).also { fbResult ->
            fbResult.userInfo = UserInfo()
            fbResult.mediaList = listOf(
                mediaSetData
            )
            fbResult.parserType = "server"//此处标识下是服务器解析
            val source = mediaMap["source"]
            fbResult.source = source?.toString()
        }
        return result
    }
}
