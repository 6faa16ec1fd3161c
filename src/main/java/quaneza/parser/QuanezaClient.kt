/*
 * Turns a post URL into downloadable media through a remote HTTP service in two steps. The first
 * call posts the URL and reads back a job id. The second polls that job, sleeping 2.8 s between
 * tries within a 16 s budget, until a payload array appears. Both calls block the caller's thread
 * on the shared OkHttp client, so they must run off the Android main thread. Payload entries
 * narrower than 300 px are dropped, and the rest become MediaData grouped in a single MediaSet;
 * any failure to get usable media yields null.
 */
package quaneza.parser

import android.os.SystemClock
import android.text.Html
import ump.parse.HttpRequestHelper
import events.EventBus as AppLog
import app.fb.parse.FBParseResult
import app.fb.parse.MediaData
import media.MediaKind
import app.fb.parse.MediaSet
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Two-step lookup against the quaneza.io media service: requestJobId submits a post URL and
 * fetchJobStatus polls that job until it returns a media payload.
 */
internal class QuanezaClient  {

    /**
     *  获取 json 中的结果结合
     * @param postUrl 即资源的链接
     * @return 成功返回资源 job_id, 失败返回 null
     */
    fun requestJobId(postUrl: String): String? {
        // The request body is {"url": postUrl, "iphone": false}, sent with the lazily created
        // UTF-8 JSON media type.
        val jsonObject = JSONObject()
        jsonObject.put("url", postUrl)
        jsonObject.put("iphone", false)
        val body = jsonObject.toString().toRequestBody(jsonMediaType.value)

        val request = HttpRequestHelper.buildRequest(
            "https://app.quaneza.io/hooks/media",
            null,
            body = body,
            headers = hashMapOf(
                "accept" to "*/*",
                "accept-language" to "q=0.9,en-US;q=0.8,en;q=0.7",
            ).also {
                it["cache-control"] = "no-cache"
                it["content-type"] = "application/json;"
                it["origin"] = "https://quaneza.io"
                it["pragma"] = "no-cache"
                it["priority"] = "u=1, i"
                it["referer"] = "https://quaneza.io/"
                it["sec-ch-ua"] = "Chromium\";v=\"124\", \"Google Chrome\";v=\"124\", \"Not-A.Brand\";v=\"99\""
                it["sec-ch-ua-mobile"] = "?1"
            },
        )
        // execute() blocks, and a network IOException is not caught here, so it reaches the
        // caller.
        val response = HttpRequestHelper.client().newCall(request).execute()
        // A null body or one that is not JSON gives null. JSON without job_id gives "" rather than
        // null, because optString returns an empty string.
        return response.body?.string()?.let {
            runCatching {
                JSONObject(it).optString("job_id")
            }.getOrNull()
        }
    }

    /** The same as requestJobId: the job id of a post url, or null. */
    fun fetchJson(postUrl: String): String? = requestJobId(postUrl)

    companion object {

        /** The same as fetchJobStatus: the media of the job [jobId], or null. */
        fun parseJson(jobId: String): FBParseResult? = fetchJobStatus(jobId)

        // Starts the clock here so that every retry shares one deadline measured from the first
        // request.
        fun fetchJobStatus(jobId: String): FBParseResult? =
            fetchJobStatus(jobId, SystemClock.elapsedRealtime())

        private fun fetchJobStatus(jobId: String, startTime: Long): FBParseResult? {
            val request = HttpRequestHelper.buildRequest(
                "https://app.quaneza.io/api/v1/job_status/$jobId",
                null,
                headers = hashMapOf(
                    "accept" to "application/json, text/plain, */*",
                    "accept-language" to "q=0.9,en-US;q=0.8,en;q=0.7",
                ).also {
                    it["cache-control"] = "no-cache"
                    it["origin"] = "https://quaneza.io"
                    it["pragma"] = "no-cache"
                    it["priority"] = "u=1, i"
                    it["referer"] = "https://quaneza.io/"
                    it["sec-ch-ua"] = "Chromium\";v=\"124\", \"Google Chrome\";v=\"124\", \"Not-A.Brand\";v=\"99\""
                    it["sec-ch-ua-mobile"] = "?1"
                    it["sec-ch-ua-platform"] = "Android"
                    it["sec-fetch-dest"] = "empty"
                    it["sec-fetch-mode"] = "cors"
                    it["sec-fetch-site"] = "same-site"
                    it["user-agent"] = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36"
                },
            )
            val response = HttpRequestHelper.client().newCall(request).execute()
            val result = response.body?.string()
            AppLog.d(DebugLogMessage(result, 0))
            // JSONObject throws on a non-JSON body, and nothing here catches it, so the exception
            // reaches the caller.
            result?.let { resultStr ->
                val json = JSONObject(resultStr)
                // A present "payload" array ends the polling whatever it holds; without it, the
                // status check below decides whether to retry.
                val arr = json.optJSONArray("payload")
                if (arr != null) {
                    var mediaType = MediaKind.OTHER

                    val size = arr.length()
                    var minSize = 0
                    var maxSize = ""

                    var dataList = ArrayList<MediaData>()
                    val findResult = FBParseResult()
                    findResult.parserType = "pridaTix"

                    var thumbUrl = ""
                    var setType = MediaKind.OTHER
                    for (index in 0 until size) {
                        val obj = arr.optJSONObject(index)
                        val path = obj.optString("path")
                        val type = obj.optString("type")
                        val width = obj.optInt("width", 360)
                        // A missing width defaults to 360, so such an entry is kept; a width of
                        // 299 is dropped.
                        if (width < 300) continue

                        // thumbUrl and setType are taken from each entry added to dataList, so the
                        // MediaSet uses the values of the last added entry.
                        mediaType = when (type) {
                            "audio" -> MediaKind.AUDIO
                            "photo" -> MediaKind.PHOTO
                            "image" -> MediaKind.PHOTO
                            "video" -> MediaKind.VIDEO
                            else -> MediaKind.OTHER
                        }
                        // path comes back HTML-escaped, so decode it first; for example "&amp;"
                        // becomes "&".
                        val urlStr = Html.fromHtml(path, 0).toString()
                        // The width tiers map as follows: 1080 or more gives priority 3, "1080P"
                        // and 1080; 481 to 1079 gives 2, "720P" and 720; 300 to 480 gives 1 with
                        // 360, labelled "Audio" for audio and "360P" otherwise.
                        val quality = when {
                            width >= 1080 -> 3
                            width in 481..1079 -> 2
                            else -> 1
                        }
                        // Reset for each entry, so the fallback tier always carries 360 rather
                        // than a value left from the previous entry.
                        minSize = 360
                        maxSize = when {
                            width >= 1080 -> {
                                minSize = 1080
                                "1080P"
                            }
                            width in 481..1079 -> {
                                minSize = 720
                                "720P"
                            }
                            else -> {
                                when (mediaType) {
                                    MediaKind.AUDIO -> "Audio"
                                    else -> "360P"
                                }
                            }
                        }

                        // Video and photo URLs go into downloadUrl and audio into posterUrl; OTHER
                        // gets neither, so the check below drops it.
                        val data = MediaData(
                            type =  mediaType,
                            priority =  quality,
                            qualityLabel =  maxSize,
                            qualityValue =  minSize,
                            downloadUrl = if (mediaType == MediaKind.VIDEO
                                || mediaType == MediaKind.PHOTO
                            ) urlStr else null,
                            posterUrl =  if (mediaType == MediaKind.AUDIO) urlStr else null
                        )
                        // Entries whose decoded URL is empty are dropped as well.
                        if (data.downloadUrl?.isNotEmpty() == true ||
                            data.posterUrl?.isNotEmpty() == true
                        ) {
                            dataList.add(data)
                            thumbUrl = obj.optString("thumbnail")
                            setType = mediaType
                        }
                    }

                    // If the payload arrived but every entry was filtered out, the result is null
                    // with no retry.
                    if (dataList.isEmpty()) return null

                    findResult.mediaList = listOf(MediaSet(
                        type = setType,
                        thumbnailUrl = thumbUrl,
                        mediaList = dataList,
                    ))

                    return findResult
                }

                // Any non-empty status counts as pending, whatever its value; a reply with neither
                // payload nor status returns null.
                val pending = json.optString("status").isNotEmpty()

                // Measured from the first call's start. Each retry passes startTime on, so this
                // is the total time spent polling.
                val duration: Long = (SystemClock.elapsedRealtime() - startTime)
                // With no network delay, calls happen at about 0, 2.8, 5.6, 8.4, 11.2, 14.0 and
                // 16.8 s. The last call sees 16.8 s ≥ 16 s and stops, so there are at most seven
                // requests.
                if (pending && duration < 16000) {
                    Thread.sleep(2800)
                    return fetchJobStatus(jobId, startTime)
                }
            }
            return null
        }
    }

    /**
     * Parsed once, on first use by requestJobId, then reused.
     */
    private val jsonMediaType: Lazy<MediaType> = lazy {
        "application/json;charset=utf-8".toMediaType()
    }
}
