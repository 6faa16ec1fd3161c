/*
 * Tries an ordered chain of spider configs against one URL until a result with code 2000 comes
 * back, and a mutex shared by every instance lets only one chain run at a time. For each config,
 * parseWithSpiderParserChain calls parseWithSpider under that config's own timeout.
 * parseWithSpider uses a QuanezaClient matched by spider name when one exists, and otherwise uses
 * SpiderJsExecutor with parseData turning its JSON into an FBParseResult. Both paths go through
 * finishSpider, which records the elapsed time and the outcome and fills in a missing formUrl
 * before the result is returned.
 */
package app.parser

import android.os.Bundle
import app.adview.FlipperInvokeTask
import androidx.core.os.bundleOf
import app.compat.measurement.Analytics
import app.fb.FbParserContext
import app.fb.parse.FBParseResult
import app.fb.parse.MediaData
import app.fb.parse.MediaSet
import app.fb.parse.MediaType
import app.fb.parse.UserInfo
import app.ins.parser.AppHelpers
import app.pridatix.BaseParser
import app.pridatix.SpiderJsExecutor
import app.model.ParseResult
import events.EventBus
import com.synerix.android.ump.pridatix.SpiderConfig
import com.synerix.android.ump.pridatix.SpiderSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import quaneza.parser.ParseErrorMessage
import quaneza.parser.ParseStartMessage
import quaneza.parser.QuanezaClient

class FbdSpiderParser(val settings: SpiderSettings) : BaseParser<FBParseResult>("spider", null) {
    /**
     * Maps a spider name to a client. A matching entry makes parseWithSpider skip
     * SpiderJsExecutor, even when that config is valid.
     */
    private val parsersByName: HashMap<String, QuanezaClient> by lazy(ProxyHostsProvider)
    /**
     * Built on first use and cast to a list of configs. Its order is the order in which configs
     * are tried, and toString also triggers the build.
     */
    private val spiderChain: List<SpiderConfig> by lazy { FlipperInvokeTask(this, 1).invoke() as List<SpiderConfig> }

    override suspend fun parse(input: ParseResult<FBParseResult>, bundle: Bundle): ParseResult<FBParseResult> {
        // Only one spider chain runs at a time across all instances
        return mutex.withLock {
            parseWithSpiderParserChain(input, bundle)
        }
    }

    private suspend fun parseWithSpiderParserChain(
        input: ParseResult<FBParseResult>,
        bundle: Bundle
    ): ParseResult<FBParseResult> {
        // The copy is consumed as a queue, so the shared spiderChain is left unchanged and each
        // config is tried at most once per call.
        val pendingConfigs = spiderChain.toMutableList()
        // Logs the planned order, e.g. config a with weight 3 and config b with weight 1 give
        // "a(3)->b(1)".
        EventBus.post { pendingConfigs.joinToString(separator = "->", transform = SpiderConfigLabel) }

        while (pendingConfigs.isNotEmpty()) {
            val spiderConfig = pendingConfigs.removeFirstOrNull() ?: continue
            try {
                // 这里的超时，只会影响单个解析，后面还有其他任务在执行或等待执行
                val result = withTimeout(spiderConfig.timeoutInMs) { parseWithSpider(spiderConfig, input, bundle) }
                // Only code 2000 ends the chain early; any other code falls through to the next
                // config.
                if (result.code == 2000) {
                    return result
                }
            } catch (e: Exception) {
                // A timeout is also a CancellationException, so it is singled out here and logged
                // before the loop moves on. Cancellation of the caller is rethrown, which stops
                // the whole chain.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                EventBus.postError(e, SpiderTimeoutLog)
            }
        }
        // Reached when every config timed out, threw, or returned a code other than 2000, or when
        // the chain is empty.
        return ParseResult(input.url, 10002, "spider chain parsed no data", null)
    }

    suspend fun parseWithSpider(
        spiderConfig: SpiderConfig,
        input: ParseResult<FBParseResult>,
        bundle: Bundle
    ): ParseResult<FBParseResult> {
        val url = input.url
        val formUrl = input.formUrl
        EventBus.post { "SpiderParser start parse: $url" }
        val startTime = System.currentTimeMillis()
        val spiderName = spiderConfig.name
        val localParser = parsersByName[spiderName]

        // With no local client and an invalid config there is nothing to run, so 10004 is returned
        // without the timing and tracking done in finishSpider.
        if (!spiderConfig.isValid && localParser == null) {
            return ParseResult(url, 10004, "spider config empty", null)
        }

        val parsedData: ParseResult<FBParseResult>
        if (localParser != null) {
            // A null JSON response and any fetch or parse failure both end as null data. Failures
            // are also posted as errors, so they reach the chain as code 10002 rather than as an
            // exception.
            val spiderParsedData = runCatching {
                EventBus.post(ParseStartMessage)
                val json = localParser.fetchJson(url)
                val data = if (json == null) {
                    null
                } else {
                    QuanezaClient.parseJson(json)
                }
                EventBus.post { "SpiderParser parse result: $data" }
                data
            }.onFailure { throwable ->
                EventBus.postError(throwable, ParseErrorMessage)
            }.getOrNull()

            parsedData = if (spiderParsedData != null) {
                ParseResult(url, 2000, "success", spiderParsedData)
            } else {
                ParseResult(url, 10002, "spider parse no data", null)
            }
        } else {
            // parseData is passed as the converter for the JSON text the executor hands back.
            parsedData = SpiderJsExecutor.parseUrl(
                FbParserContext.app,
                url,
                spiderConfig,
                onParsed = ::parseData
            )
        }

        // Both the local-client branch and the executor branch are timed and tracked here.
        return finishSpider(parsedData, spiderName, url, formUrl, startTime, bundle)
    }

    private fun finishSpider(
        parsedData: ParseResult<FBParseResult>,
        spiderName: String,
        url: String,
        formUrl: String?,
        startTime: Long,
        bundle: Bundle
    ): ParseResult<FBParseResult> {
        //结束打点
        val time = System.currentTimeMillis() - startTime
        // Upper bounds are exclusive: 4200 ms gives "3s~5s", and exactly 10000 ms gives "10s~max".
        val timeTag = when {
            time < 3000 -> "0~3s"
            time < 5000 -> "3s~5s"
            time < 8000 -> "5s~8s"
            time < 10000 -> "8s~10s"
            else -> "10s~max"
        }
        val from = bundle.getString("parser_from", "")
        // response is "SUCCESS" only when data is non-null and its isSuccess() returns true,
        // whatever the result code.
        val params = bundleOf(
            "site" to url,
            "from" to from,
            "count" to timeTag,
            "response" to if (parsedData.data?.isSuccess() == true) {
                "SUCCESS"
            } else {
                "FAIL"
            },
            "type" to spiderName
        )
        val trackerApp = AppHelpers.app
        // The tracking event is dropped when no app is set; the event bus and Analytics calls
        // below still run.
        if (trackerApp != null) {
            AppHelpers.eventLogger?.logEvent(trackerApp, "spider_parse_result", params)
        }
        EventBus.post(SpiderParseCompleteLog(spiderName, parsedData))
        // Chain tags come from the caller's bundle, and a missing list gives an empty chain name.
        val parserChainName = bundle.getStringArrayList("parser_chain_tags")?.joinToString(separator = "->") ?: ""
        Analytics.parserParseCount("SpiderParser($spiderName)", url, parserChainName)

        // Keeps a formUrl the spider set itself and otherwise falls back to the input's, mutating
        // the object that is returned.
        if (parsedData.formUrl.isNullOrEmpty()) {
            parsedData.formUrl = formUrl
        }
        EventBus.tag("FbdParser_SpiderParser")
        EventBus.log(SpiderMutexFinishLog(spiderName, time, parsedData))
        return parsedData
    }

    /**
     * Returns null when mediaList is missing or empty, when no entry has a non-empty dataList, or
     * when any access throws. Because runCatching is inline, the early returns leave parseData
     * directly.
     */
    private fun parseData(json: String): FBParseResult? {
        return runCatching {
            val jsonObject = JSONObject(json)
            EventBus.post { "SpiderParser json: $jsonObject" }

            val mediaList = jsonObject.optJSONArray("mediaList") ?: return null
            if (mediaList.length() <= 0) return null

            val mediaSetList = arrayListOf<MediaSet>()

            for (i in 0 until mediaList.length()) {
                val mediaObj = mediaList.getJSONObject(i)

                val type = parseMediaType(mediaObj.optString("type"))
                val id = mediaObj.optString("id")
                val thumbnailUrl = mediaObj.optString("thumbnailUrl")

                val mediaArray = mediaObj.optJSONArray("dataList")
                // Entries without a dataList are skipped rather than added with an empty media
                // list.
                if (mediaArray != null && mediaArray.length() > 0) {
                    val mediaDataList = arrayListOf<MediaData>()

                    for (j in 0 until mediaArray.length()) {
                        // getJSONObject throws on an element that is not an object, and
                        // runCatching turns that into a null result for the whole response.
                        val mediaItemObj = mediaArray.getJSONObject(j)
                        // Missing keys do not fail: optString gives an empty string and optInt and
                        // optLong give 0.
                        mediaDataList.add(
                            MediaData(
                                mediaType = parseMediaType(mediaItemObj.optString("type")),
                                qualityLevel = mediaItemObj.optInt("qualityLevel"),
                                qualityLabel = mediaItemObj.optString("qualityLabel"),
                                qualityValue = mediaItemObj.optInt("qualityValue"),
                                width = mediaItemObj.optInt("width"),
                                height = mediaItemObj.optInt("height"),
                                downloadUrl = mediaItemObj.optString("downloadUrl"),
                                audioUrl = mediaItemObj.optString("audioUrl"),
                                size = mediaItemObj.optLong("size"),
                                duration = mediaItemObj.optLong("duration"),
                                codec = mediaItemObj.optString("codec"),
                            )
                        )
                    }

                    mediaSetList.add(
                        MediaSet(
                            type = type, id = id, thumbnailUrl = thumbnailUrl, mediaList = mediaDataList
                        )
                    )
                }
            }

            // A missing userInfo object leaves every UserInfo field null, while a present object
            // with missing keys gives empty strings.
            val userInfoObj = jsonObject.optJSONObject("userInfo")
            val userInfo = UserInfo(
                avatarUrl = userInfoObj?.optString("avatarUrl"),
                author = userInfoObj?.optString("author"),
                desc = userInfoObj?.optString("desc"),
                userId = userInfoObj?.optString("userId"),
                profileUrl = userInfoObj?.optString("profileUrl")
            )

            val data = FBParseResult(null)
            data.userInfo = userInfo
            data.setMediaList(mediaSetList)
            data.source = "pridaTix"

            // The check runs after the result is built, so a response made only of empty entries
            // still yields null.
            return if (mediaSetList.isEmpty()) {
                null
            } else {
                data
            }
        }.getOrNull()
    }

    /**
     * "image" maps to PHOTO, and null or any unknown string becomes OTHER.
     */
    private fun parseMediaType(type: String?): MediaType {
        return when (type) {
            "video" -> MediaType.VIDEO
            "image" -> MediaType.PHOTO
            "audio" -> MediaType.AUDIO
            else -> MediaType.OTHER
        }
    }

    /**
     * Always returns false.
     */
    override fun shouldSkip(): Boolean {
        return false
    }

    /**
     * The previous formUrl wins when it is non-empty. A non-2000 local code is replaced by the
     * previous code: if previous is 10004 and local is 10002, local is returned with 10004 but
     * keeps its own data and message.
     */
    override fun mergeResult(
        prevResult: ParseResult<FBParseResult>,
        localResult: ParseResult<FBParseResult>
    ): ParseResult<FBParseResult> {
        prevResult.formUrl?.takeIf { it.isNotEmpty() }?.let {
            localResult.formUrl = it
        }

        if (localResult.code != 2000) {
            localResult.code = prevResult.code
        }
        return localResult
    }

    override fun toString(): String {
        // Reading spiderChain here builds the chain if it has not been built yet.
        return "FbdSpiderParser(spider-chain:${spiderChain.joinToString(separator = "->", transform = ChainConfigLabel)})"
    }


    companion object {
        /**
         * Lives in the companion, so every instance locks this one Mutex.
         */
        private val mutex = Mutex()
    }
}
