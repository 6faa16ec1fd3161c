/*
 * Turns an Instagram link into post data by running a chain of parsers, then caches, reports and
 * delivers the result. detect is the entry point: it serves rewrite-map and cached links, marks
 * the link in flight with code 1000 in postCache, calls parseLink on its own thread, stores what
 * comes back, and either hands it to ParseHub or calls onNoResult, possibly holding a success back
 * through the same-link intercept. parseLink answers from PostCacheParser's caches when it can;
 * otherwise it runs the audio step, a story-task wait, the no-login and logged-in parsers, the
 * delegate's filter and the signing server, with the no-login, logged-in and server steps each
 * running only while no success is in hand. Results use 2000 for success and 3000 for a failed
 * client chain; the server step adds 9901 to 9904.
 */
package app.soldedex

import adconfig.AdOneDayConfig
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.L_2
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.Analytics
import core.DateUtils
import core.PremiumState
import app.parse.DownloadTypeEnum
import app.parse.ParseHub
import app.parse.SameLinkStore
import device.DeviceInfo
import env.ParseEnv
import gate.InterceptSwitch
import selnevia.instagram.video.downloader.photo.app.App
import app.soldedex.SoldeDex
import app.instagram.InstagramUrlUtils
import app.instagram.LinkType
import events.EventBus as AppLog
import ump.parse.HttpRequestHelper
import net.ParseResult
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import outcome.ParseOutcome
import app.ins.parser.AudioMetadataParser
import parser.GetVisitParser
import parser.PostCacheParser
import parser.ServerParseApi
import app.ins.parser.ShortcodeHtmlParser
import parser.StoryParser
import parser.UserIdResolver
import prefs.Prefs
import signing.SignRequest as SignEndpoint
import app.startup.HelperParam
import story.StoryTasks
import app.storyparser.StoryUrlTask
import tasks.ParseSuccessTask
import ui.UiTasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * parseLink and detect make their network calls synchronously and wait on latches, so they block
 * whichever thread calls them.
 */
object SoldeDex2 {
    /**
     * Last result per link, keyed by the link exactly as passed to detect. Code 1000 marks a parse
     * in progress, 2000 a success that can be delivered again, and 3001 a success held back by the
     * same-link intercept. detect reads and writes it from any thread, and its in-flight marking
     * relies on the map's atomic compute.
     */
    @JvmField
    val postCache = ConcurrentHashMap<String, ParseResult<InsPostData>>()
    /**
     * detect posts the link here when it starts parsing and again when it finishes; postValue
     * allows both calls from a background thread.
     */
    val parsingLink: MutableLiveData<String> = MutableLiveData()
    /**
     * Lent to NoLoginReelParser only; parseLink itself stays on the caller's thread and waits for
     * that parser's callback.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /**
     * Always returns an outcome with a non-null result and a non-null source label. startTime is
     * used only to compute the tookTimeMs value sent to the server, and extra is passed through to
     * the server body.
     */
    fun parseLink(
        startTime: Long,
        url: String,
        extra: String?
    ): ParseOutcome {
        // Stays equal to url unless the link is a /share/ link, which is replaced by its redirect
        // target further down.
        var realSite = url
        val cachedNodes = PostCacheParser.postCache

        // A link held in either PostCacheParser cache skips the whole parser chain and is answered
        // by the cache branch at the end of this method.
        if (!cachedNodes.containsKey(url) && !PostCacheParser.timelineCache.containsKey(url)) {
            val totalStartTime = SystemClock.elapsedRealtime()

            // Sent only by the logged-in story and private-post steps; the audio step reads the
            // cookie header whether or not the user is logged in.
            val loginCookie: String? =
                if (ParseEnv.delegate.isLoggedIn()) ParseEnv.delegate.getCookieHeader() else null
            val userAgent = ParseEnv.delegate.getUserAgent()
            var result: ParseResult<InsPostData>? = null
            // Set by whichever step succeeds; it is returned as the outcome's source and reported
            // as the parse type, and stays "unspecified" when no step sets it.
            var source = "unspecified"

            // getPattern may return null, in which case the link is treated as not an audio link.
            val audioPattern = InstagramUrlUtils.getPattern(LinkType.AUDIO)
            val audioMatcher = audioPattern?.matcher(url)
            val isAudio = if (audioMatcher != null) audioMatcher.matches() else false
            if (isAudio) {
                val parseAudioPageStart = SystemClock.elapsedRealtime()
                ParseEnv.eventReporter?.invoke(url, "parse_audio_start", null)
                AppLog.info { "SoldeDex:: NativeAudio parse start" }
                AppLog.debug { "SoldeDex:: NativeAudio url=$url" }
                val cookie = ParseEnv.delegate.getCookieHeader()
                // Takes the csrftoken value from the cookie header with a lazy match up to the
                // next semicolon, so "a=1; csrftoken=abc; b=2" gives "abc". A token that ends the
                // header with no trailing semicolon does not match and falls through to the page
                // fetch below.
                var xCsrftokenLocal: String? = if (cookie != null) {
                    try {
                        val m = Pattern.compile("csrftoken=(.*?);").matcher(cookie)
                        if (m.find() && m.groupCount() >= 1) {
                            m.group(1)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                ParseEnv.delegate.onUrlVisited(url)

                // 避免检测到获取的cookie有秘钥但未成功获取到xcsrfToken值
                if (xCsrftokenLocal == null || xCsrftokenLocal.length <= 0) {
                    val client = L_2()
                    val request = HttpRequestHelper.buildRequest(url, null, null)
                    AppLog.debug { "SoldeDex:: get csrftoken from page" }
                    xCsrftokenLocal = client.x(request, GetVisitParser).data as String?
                }

                val csrfToken = xCsrftokenLocal
                AppLog.debug { "SoldeDex:: csrftoken found: ${csrfToken != null}" }
                val audioResult: ParseResult<InsPostData>? = if (csrfToken != null) {
                    // Puts a slash before the query so the id pattern below can stop at it, for
                    // example ".../audio/123?x=1" becomes ".../audio/123/?x=1". realSite still
                    // equals url at this point, because share links are resolved only later.
                    val tempUrl: String =
                        if (!url.contains("/?")) url.replace("?", "/?") else realSite

                    // The lookarounds leave only the id in group 0, and the greedy middle stops at
                    // the last slash: ".../reels/audio/123/?x=1" gives "123". A link such as
                    // ".../audio/123" with no slash after the id and no query does not match, so
                    // audioId is null and no request is built.
                    val matcher = Pattern.compile("(?<=/audio/)(.*)(?=/\\??)").matcher(tempUrl)
                    val audioId = if (matcher.find() && matcher.groupCount() > 0) {
                        matcher.group(0)
                    } else {
                        null
                    }

                    AppLog.debug { "SoldeDex:: audioId=$audioId" }
                    // The same id fills both form fields, and the form is posted to the clips
                    // music endpoint with browser-style headers, the csrf token and, when present,
                    // the cookie.
                    val request: Request? = if (audioId != null && audioId.length > 0) {
                        val formBuilder = FormBody.Builder()
                        formBuilder.add("audio_cluster_id", audioId)
                        formBuilder.add("original_sound_audio_asset_id", audioId)
                        val form = formBuilder.build()
                        val headers = hashMapOf(
                            "accept" to "*/*",
                            "accept-language" to "zh-CN,zh;q=0.9"
                        )
                        headers["content-type"] = "application/x-www-form-urlencoded"
                        headers["dpr"] = "2"
                        headers["origin"] = "https://www.instagram.com"
                        headers["referer"] = url
                        if (userAgent != null) {
                            headers["user-agent"] = userAgent
                        }

                        // An empty cookie header is left out instead of being sent as an empty
                        // value.
                        if (cookie != null) {
                            val realCookie: String? =
                                if (cookie.length > 0) cookie else null

                            realCookie?.let { headers["cookie"] = it }
                        }
                        headers["x-asbd-id"] = "129477"
                        headers["x-csrftoken"] = csrfToken
                        headers["x-ig-app-id"] = "YOUR_IG_APP_ID"
                        headers["x-instagram-ajax"] = "1012734542"
                        headers["x-requested-with"] = "XMLHttpRequest"
                        HttpRequestHelper.buildRequest(
                            "https://www.instagram.com/api/v1/clips/music/",
                            headers = headers,
                            body = form
                        )
                    } else {
                        null
                    }

                    // The response is handed to AudioMetadataParser built for the original url,
                    // and its result is cast to the post-data result type.
                    if (request != null) {
                        L_2().x(request, AudioMetadataParser(url)) as ParseResult<InsPostData>
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The audio result becomes the running result; the later no-login and logged-in
                // steps only run if it is not a success.
                result = audioResult

                AppLog.info { "SoldeDex:: NativeAudio complete: code=${audioResult?.code}" }
                ParseEnv.Stats.reportTiming(
                    "NativeAudio",
                    url,
                    audioResult?.code,
                    parseAudioPageStart
                )
                // Success here means code 2000. On failure the event carries the code and message
                // as strings, so a null result reports "null" for both.
                if (audioResult != null && audioResult.code == 2000) {
                    source = "client_audio"
                    ParseEnv.Stats.reportEvent(
                        url,
                        "parse_audio_success",
                        parseAudioPageStart,
                        null
                    )
                } else {
                    val params = Bundle()
                    params.putString("error_value", audioResult?.code.toString())
                    params.putString("site", audioResult?.msg.toString())
                    val from = audioResult?.url?.let { L_2.v(it) }
                    params.putString("from", from.toString())
                    ParseEnv.Stats.reportEvent(url, "parse_audio_fail", parseAudioPageStart, params)
                }
            }

            // For VIP users who are not logged in, a story link waits for a StoryUrlTask when
            // HelperParam.current has isStop set; the task's delivery can replace the running
            // result.
            val appLoginHelper = ParseEnv.delegate
            if (appLoginHelper.isVip()) {
                val helperParam = HelperParam.current
                if (helperParam != null && helperParam.isStop && !appLoginHelper.isLoggedIn() &&
                    InstagramUrlUtils.isStoryUrl(url)
                ) {
                    val latch = CountDownLatch(1)
                    val callback: (ParseResult<InsPostData>?) -> Unit = { data ->
                        result = data
                        latch.countDown()
                    }

                    AppLog.debug { "SoldeDex:: wait story task: url=$url" }

                    // With no restartDelays the callback is called at once with null, so the latch
                    // is already open and the wait below returns immediately.
                    val restartDelays = HelperParam.current?.restartDelays
                    if (restartDelays != null) {
                        val tasks = StoryTasks.tasks
                        // Any earlier task for the same link is cancelled before the new one is
                        // stored, so the map holds at most one task per link.
                        tasks[url]?.cancel()
                        // The task's data is wrapped as a 2000 result; a null delivery passes null
                        // on, which leaves no result.
                        tasks[url] = StoryUrlTask(
                            url,
                            StoryTasks.handler,
                            restartDelays
                        ) { data -> callback(data?.let { ParseResult(url, 2000, "success", it) }) }
                    } else {
                        callback(null)
                    }

                    // Waits at most firstDelay milliseconds, or zero when no delays are
                    // configured; if the task has not delivered by then, parsing goes on with
                    // whatever result is already held.
                    latch.await(
                        restartDelays?.firstDelay ?: 0L,
                        TimeUnit.MILLISECONDS
                    )
                }
            }

            // From here clipboardResult carries the best result found so far through the remaining
            // steps.
            var clipboardResult: ParseResult<InsPostData>? = result
            // Shared links are resolved to the real post link before parsing
            if (url.contains("/share/")) {
                realSite = HttpRequestHelper.resolveRedirects(url)
            }
            AppLog.debug { "SoldeDex:: url=$url, realSite=$realSite" }

            // These three checks use the resolved realSite, while the logged-in step below tests
            // the original url.
            val isReelUrl = InstagramUrlUtils.isReelUrl(realSite)
            val isPostUrl = InstagramUrlUtils.isPostUrl(realSite)
            // Private links skip the no-login parser and are fetched with the login cookie in the
            // logged-in step instead.
            val isPrivate: Boolean = isPrivateUrl(realSite)
            // The no-login step runs only when nothing has succeeded yet, the link is a reel or
            // post, and the link does not pass isPrivateUrl.
            if (!SoldeDex.isSuccessResponse(clipboardResult) && (isReelUrl || isPostUrl) && !isPrivate) {
                val noLoginStartTime = SystemClock.elapsedRealtime()
                ParseEnv.eventReporter?.invoke(url, "parse_no_login_native", null)
                val semaphore = CountDownLatch(1)
                var tempResult: ParseResult<InsPostData>? = null
                AppLog.info { "SoldeDex:: NativeNoLogin parse start: isPost=$isPostUrl, isReel=$isReelUrl" }
                // Gets both the original link and realSite. The callback sets source even when its
                // data is not a success, so a failed no-login attempt can still leave its label as
                // the final source.
                NoLoginReelParser(
                    url,
                    realSite,
                    executor,
                    userAgent,
                    isPostUrl,
                    isReelUrl
                ) { data, from ->
                    source = from
                    tempResult = data
                    semaphore.countDown()
                }
                // Waits with no timeout, so this thread stays blocked until NoLoginReelParser
                // calls back.
                semaphore.await()
                AppLog.info { "SoldeDex:: NativeNoLogin complete: code=${tempResult?.code}" }
                // Only a success replaces the running result; a failed attempt leaves the earlier
                // result in place.
                if (SoldeDex.isSuccessResponse(tempResult)) {
                    clipboardResult = tempResult
                    ParseEnv.Stats.reportEvent(
                        url,
                        "parse_no_login_native_success",
                        noLoginStartTime,
                        null
                    )
                } else {
                    // The tag passed with the link names the failed step: "1" for no-login, "2"
                    // for the logged-in story step and "3" for the logged-in reel/post step.
                    InsPostJsonParser.record(url, "1")
                    ParseEnv.delegate.onDebugLog(url)
                    ParseEnv.Stats.reportEvent(
                        url,
                        "parse_no_login_native_failed",
                        noLoginStartTime,
                        null
                    )
                }

                // Timing is reported with the code of the running result, which is still the
                // earlier one when this step failed.
                ParseEnv.Stats.reportTiming(
                    "NativeNoLogin",
                    url,
                    clipboardResult?.code,
                    noLoginStartTime
                )
            }

            // The logged-in step runs only when nothing has succeeded and the delegate reports a
            // login, and it chooses its branch from the original url rather than realSite.
            if (!SoldeDex.isSuccessResponse(clipboardResult) && ParseEnv.delegate.isLoggedIn()) {
                val startTime1 = SystemClock.elapsedRealtime()

                if (InstagramUrlUtils.isStoryUrl(url)) {
                    ParseEnv.eventReporter?.invoke(url, "story_new_parse_start", null)
                    ParseEnv.delegate.onUrlVisited(url)
                    AppLog.info { "SoldeDex:: NativeLoginStory parse start" }
                    // parseStories handles both user story links and highlight links, and may
                    // return a failure result rather than null.
                    val storyResult = parseStories(url, loginCookie, userAgent)
                    clipboardResult = storyResult
                    AppLog.info { "SoldeDex:: NativeLoginStory complete: code=${storyResult?.code}" }
                    ParseEnv.Stats.reportTiming(
                        "NativeLoginStory",
                        url,
                        storyResult?.code,
                        startTime1
                    )
                    if (storyResult != null && storyResult.code == 2000) {
                        source = "client_story"
                        ParseEnv.Stats.reportEvent(
                            url,
                            "story_new_parse_success",
                            startTime1,
                            null
                        )
                    } else {
                        InsPostJsonParser.record(url, "2")
                        val params = Bundle()
                        params.putString("error_value", storyResult?.code.toString())
                        params.putString("site", storyResult?.msg.toString())
                        val from = storyResult?.url?.let { L_2.v(it) }
                        params.putString("from", from.toString())

                        ParseEnv.Stats.reportEvent(
                            url,
                            "story_new_parse_failed",
                            startTime1,
                            params
                        )
                    }
                } else if (InstagramUrlUtils.isReelUrl(url) || InstagramUrlUtils.isPostUrl(url)) {
                    // Private links are fetched as a page with the login cookie and user agent and
                    // parsed by ShortcodeHtmlParser; without both values the result is null. This
                    // branch reports events but no timing.
                    if (isPrivate) {
                        ParseEnv.eventReporter?.invoke(url, "parse_login_private_reel_post_start", null)

                        val privateResult: ParseResult<InsPostData>? =
                            if (userAgent != null && loginCookie != null) {
                                AppLog.debug { "SoldeDex:: private reel/post parse start: url=$url" }
                                val builder = Request.Builder()
                                builder.url(url)
                                builder.addHeader("User-Agent", userAgent)
                                builder.addHeader(
                                    "accept",
                                    "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
                                )
                                builder.addHeader("cookie", loginCookie)
                                val request = builder.build()

                                L_2().x(request, ShortcodeHtmlParser)
                            } else {
                                null
                            }
                        // The private result replaces the running result even when it is null or a
                        // failure.
                        clipboardResult = privateResult
                        if (privateResult != null && privateResult.code == 2000) {
                            source = "client_login_reel_post_private"
                            ParseEnv.Stats.reportEvent(
                                url,
                                "parse_login_private_reel_post_success",
                                startTime1,
                                null
                            )
                        } else {
                            ParseEnv.Stats.reportEvent(
                                url,
                                "parse_login_private_reel_post_failed",
                                startTime1,
                                null
                            )
                        }
                    } else {
                        ParseEnv.eventReporter?.invoke(url, "parse_login_reel_post_start", null)
                        ParseEnv.delegate.onUrlVisited(url)

                        AppLog.info { "SoldeDex:: NativeLoginReelPost parse start" }
                        // LoginReelParser gets both the original link and realSite, together with
                        // the cookie and user agent.
                        val reelResult = LoginReelParser.parse(
                            url,
                            realSite,
                            loginCookie,
                            userAgent
                        )
                        clipboardResult = reelResult
                        AppLog.info { "SoldeDex:: NativeLoginReelPost complete: code=${reelResult?.code}" }
                        ParseEnv.Stats.reportTiming(
                            "NativeLoginReelPost",
                            url,
                            reelResult?.code,
                            startTime1
                        )
                        if (reelResult != null && reelResult.code == 2000) {
                            source = "client_login_reel_post"
                            ParseEnv.Stats.reportEvent(
                                url,
                                "parse_login_reel_post_success",
                                startTime1,
                                null
                            )
                        } else {
                            InsPostJsonParser.record(url, "3")
                            val params = Bundle()
                            params.putString("error_value", reelResult?.code.toString())
                            params.putString("site", reelResult?.msg.toString())
                            val from = reelResult?.url?.let { L_2.v(it) }

                            params.putString("from", from.toString())
                            ParseEnv.Stats.reportEvent(
                                url,
                                "parse_login_reel_post_failed",
                                startTime1,
                                params
                            )
                        }
                    }
                }
            }

            // Captured before filtering so the code can tell when the delegate's filter turned a
            // failure into a success; that case is labelled client_reptile.
            val success = SoldeDex.isSuccessResponse(clipboardResult)

            // The delegate's filter receives the overall start time and the current result, and
            // what it returns replaces the running result.
            val filteredResult = ParseEnv.delegate.filterResult(
                totalStartTime,
                clipboardResult,
                url
            )
            clipboardResult = filteredResult as ParseResult<InsPostData>?
            if (!success && SoldeDex.isSuccessResponse(filteredResult)) {
                source = "client_reptile"
            }

            val checkedResult = clipboardResult
            // Any result other than 2000 is replaced by a 3000 result with no data; for example a
            // private fetch that returned another code ends here as 3000, so the non-null
            // assertion below holds.
            if (checkedResult == null || checkedResult.code != 2000) {
                clipboardResult = ParseResult(url, 3000, "null", null)
            }

            var parseSource: String = source
            var parseResult: ParseResult<InsPostData> = clipboardResult!!

            val logParams = Bundle()
            logParams.putString("site", url)
            logParams.putString("error_value", parseResult.code.toString())
            // Reports the client-side outcome, before any server attempt, measured from the start
            // of the client chain.
            ParseEnv.Stats.reportEvent(url, "tech_client_parse", totalStartTime, logParams)

            // 服务端接口请求
            if (!SoldeDex.isSuccessResponse(parseResult) && ParseEnv.delegate.isServerParseEnabled()) {
                // Runs only when the client chain failed and the delegate enables server parsing.
                ParseEnv.eventReporter?.invoke(url, "server_parse_new_start", null)

                val serverParseStartTime = SystemClock.elapsedRealtime()
                // Milliseconds since the caller's startTime, clamped at zero: a startTime of 10000
                // with a clock of 13500 gives 3500, sent as tookTimeMs.
                val realServerStartDiff =
                    (SystemClock.elapsedRealtime() - startTime).coerceAtLeast(0L).toInt()

                val clientResult = parseResult
                AppLog.info {
                    "SoldeDex:: ServerParseNew start: clientCode=${clientResult.code}, " +
                        "tookTimeMs=$realServerStartDiff, extra=$extra"
                }

                // The client's code goes into the request body as errCode.
                val errorCode: Int = parseResult.code
                val semaphore = CountDownLatch(1)
                var realServerParseResult: InsPostData? = null
                val requestUrl = ParseEnv.delegate.getParseEndpoint()
                // Upper bound, in seconds, on the wait for the latch below.
                val timeoutSeconds: Long = ParseEnv.delegate.getTimeoutSeconds()
                val parsedUrl = Uri.parse(requestUrl)

                val realClipboardResult: ParseResult<InsPostData>
                // An empty endpoint reports a config error and yields 9904 without sending
                // anything.
                if (requestUrl.length == 0) {
                    val bundle1 = Bundle()
                    val errorKey: String =
                        if (requestUrl.length == 0) "requestUrlEmpty" else "secretKeyEmpty"
                    bundle1.putString("from", errorKey)
                    ParseEnv.eventReporter?.invoke(url, "server_parse_new_error_config", bundle1)

                    realClipboardResult = ParseResult(url, 9904, "request config is null", null)
                } else {
                    val paths = "/v1/ins_parse/app"
                    // The signed url is used only to derive the token and date. The request itself
                    // is posted to requestUrl, with those two query values moved into X-Synerix
                    // headers.
                    val newParsedUrl = SignEndpoint(
                        parsedUrl,
                        "api-service.example",
                        paths,
                        paths
                    )
                    // The body carries the link, the client code, login and vip labels, device
                    // details, the elapsed time and extra; the delegate's extra params are merged
                    // in next.
                    val commonParams = hashMapOf<String, Any?>(
                        "link" to url,
                        "errCode" to errorCode,
                        "login" to if (ParseEnv.delegate.isLoggedIn()) {
                            "login"
                        } else {
                            "nologin"
                        },
                        "vip" to if (ParseEnv.delegate.isVip()) {
                            "vip"
                        } else {
                            "normal"
                        },
                        "country" to DeviceInfo.getCountry(ParseEnv.app),
                        "versionCode" to DeviceInfo.getVersionCode(ParseEnv.app),
                        "versionName" to DeviceInfo.getVersionName(ParseEnv.app),
                        "deviceId" to DeviceInfo.getDeviceId(ParseEnv.app),
                        "packageName" to DeviceInfo.getPackageName(ParseEnv.app),
                        "tookTimeMs" to realServerStartDiff,
                        "extra" to extra
                    )
                    // Entries with a null value are dropped, and a non-null entry whose key
                    // matches a built-in key replaces that value.
                    for (entry in ParseEnv.delegate.getExtraParams().entries) {
                        val value = entry.value

                        if (value != null) {
                            commonParams[entry.key] = value
                        }
                    }

                    // The same JSON string is signed and then posted, so the body must not change
                    // between these two steps.
                    val bodyString = Gson().toJson(commonParams)
                    val signedUrl = ServerParseApi.signer.buildSignedUrl(
                        newParsedUrl,
                        bodyString
                    )
                    val parsedRequestUrl = Uri.parse(signedUrl)
                    // Token and date come from the signed url's query; a missing value is sent as
                    // an empty header.
                    val requestHeaders = mapOf(
                        "X-Synerix-App-Name" to DeviceInfo.getPackageName(ParseEnv.app),
                        "X-Synerix-Country" to DeviceInfo.getCountry(ParseEnv.app),
                        "X-Synerix-User-Id" to "12345",
                        "X-Synerix-Version" to DeviceInfo.getVersionName(ParseEnv.app),
                        "X-Synerix-Token" to (parsedRequestUrl.getQueryParameter("x-synerix-token") ?: ""),
                        "X-Synerix-Date" to (parsedRequestUrl.getQueryParameter("x-synerix-date") ?: "")
                    )
                    val builder = Request.Builder()
                    builder.url(requestUrl)
                    builder.post(bodyString.toRequestBody(ServerParseApi.jsonMediaType))
                    for ((key, value1) in requestHeaders) {
                        builder.addHeader(key, value1)
                    }
                    val request = builder.build()

                    try {
                        // The call runs synchronously on this thread, and the latch is counted
                        // down at the end of this block. If the call or the JSON parsing
                        // throws, the catch counts it down, so the await below returns at once
                        // and yields 9902. A non-2xx response still counts down and yields 9902.
                        HttpRequestHelper.client.newCall(request).execute().use { response ->
                            if (response.isSuccessful) {
                                // A successful response with an empty body produces no data, which
                                // ends as 9902.
                                val responseBody = response.body!!.string()
                                AppLog.debug { "SoldeDex:: server parse response: $responseBody" }
                                if (responseBody.length > 0) {
                                    // The body is parsed into a generic map and converted by
                                    // ServerParseApi.toPostData; a null conversion also ends as
                                    // 9902.
                                    val responseMap: Map<String, Any?> = Gson().fromJson(
                                        responseBody,
                                        object : TypeToken<Map<String, Any?>>() {}.type
                                    )
                                    realServerParseResult = ServerParseApi.toPostData(responseMap)
                                    AppLog.debug { "SoldeDex:: server parse data: $realServerParseResult" }
                                }
                            } else {
                                AppLog.warn { "SoldeDex:: server parse failed: code=${response.code}" }
                            }

                            semaphore.countDown()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        semaphore.countDown()
                    } catch (e: Error) {
                        e.printStackTrace()
                        semaphore.countDown()
                    }

                    // Maps the wait to a result: server data gives 2000, an opened latch with no
                    // data gives 9902, an expired wait gives 9901, and a wait that throws gives
                    // 9903, with its message reported under both reason and real_cause.
                    realClipboardResult = try {
                        if (semaphore.await(timeoutSeconds, TimeUnit.SECONDS)) {
                            val serverData = realServerParseResult
                            if (serverData != null) {
                                ParseResult(url, 2000, "success", serverData)
                            } else {
                                ParseEnv.eventReporter?.invoke(url, "server_parse_new_data_empty", null)
                                ParseResult(url, 9902, "no data", realServerParseResult)
                            }
                        } else {
                            ParseEnv.eventReporter?.invoke(url, "server_parse_new_time_out", null)
                            ParseResult(url, 9901, "call function timeout", null)
                        }
                    } catch (e: Exception) {
                        val bundle2 = Bundle()
                        bundle2.putString("reason", e.message.toString())
                        bundle2.putString("real_cause", e.message.toString())
                        ParseEnv.eventReporter?.invoke(url, "server_parse_new_error_wait", bundle2)
                        ParseResult(url, 9903, "await interruption", null)
                    }
                }

                // The server result replaces the client result even on failure, so a failed server
                // call returns its own 99xx code instead of 3000.
                parseResult = realClipboardResult

                AppLog.info { "SoldeDex:: ServerParseNew complete: code=${realClipboardResult.code}" }

                ParseEnv.Stats.reportTiming(
                    "ServerParseNew",
                    url,
                    parseResult.code,
                    serverParseStartTime
                )
                if (parseResult.code == 2000) {
                    ParseEnv.Stats.reportEvent(
                        url,
                        "server_parse_new_success",
                        serverParseStartTime,
                        null
                    )
                    // The source label changes only on server success; otherwise the client's
                    // label is kept.
                    parseSource = "server_parse_new"
                } else {
                    val bundle4 = Bundle()
                    bundle4.putString("error_value", parseResult.code.toString())
                    bundle4.putString("type", "code:" + parseResult.code)
                    ParseEnv.Stats.reportEvent(
                        url,
                        "server_parse_new_fail",
                        serverParseStartTime,
                        bundle4
                    )
                }
            }

            // Fill in a cover image from the first node when the result has none
            val insPostData = parseResult.data
            if (insPostData != null) {
                // basicInfo is created when missing, and its displayUrl is copied from the first
                // node only when unset; with no nodes it stays null.
                if (insPostData.basicInfo == null) {
                    insPostData.basicInfo = InsPostBasicInfo()
                }
                if (insPostData.basicInfo?.displayUrl == null) {
                    val basicInfo = insPostData.basicInfo
                    if (basicInfo != null) {
                        basicInfo.displayUrl = insPostData.nodes?.getOrNull(0)?.displayUrl
                    }
                }
            }

            val parseOutcome = ParseOutcome()
            parseOutcome.result = parseResult
            parseOutcome.source = parseSource
            return parseOutcome
        }

        // Cache branch, reached only when one of PostCacheParser's caches holds the link; the
        // source is always "unspecified".
        val parseOutcome = ParseOutcome()
        val postResult2: ParseResult<InsPostData>
        // The single-node cache is checked before the timeline cache; a key present with a null
        // value gives 3000.
        if (cachedNodes[url] != null) {
            val data = cachedNodes[url]
            if (data == null) {
                postResult2 = ParseResult(url, 3000, "", null)
            } else {
                // A cached node becomes a one-node post whose owner is the profile and whose
                // display url is the cover, tagged with the cache parser's class name.
                val insPostData = InsPostData()
                insPostData.nodes = arrayListOf(data)
                insPostData.userProfile = data.owner
                val insPostBasicInfo = InsPostBasicInfo()
                insPostBasicInfo.displayUrl = data.displayUrl
                insPostData.basicInfo = insPostBasicInfo
                insPostData.parseClient = PostCacheParser::class.java.simpleName
                postResult2 = ParseResult(url, 2000, "", insPostData)
            }
        } else {
            val timelineCache = PostCacheParser.timelineCache
            if (timelineCache[url] != null) {
                val list = timelineCache[url]
                if (list == null) {
                    postResult2 = ParseResult(url, 3000, "", null)
                } else {
                    // A timeline entry keeps its whole node list, and the profile and cover come
                    // from the first node; both are null when the list is empty.
                    val data1 = InsPostData()
                    data1.nodes = list
                    val firstNode = list.getOrNull(0)
                    data1.userProfile = firstNode?.owner
                    val firstNode1 = list.getOrNull(0)
                    val postInfo = InsPostBasicInfo()
                    postInfo.displayUrl = firstNode1?.displayUrl
                    data1.basicInfo = postInfo
                    data1.parseClient = PostCacheParser::class.java.simpleName
                    postResult2 = ParseResult(url, 2000, "", data1)
                }
            } else {
                postResult2 = ParseResult(url, 3000, "", null)
            }
        }

        parseOutcome.result = postResult2
        parseOutcome.source = "unspecified"
        return parseOutcome
    }

    @JvmStatic
    fun isPrivateUrl(url: String): Boolean {
        var length: Int
        try {
            var i: Int = url.indexOf('?') // 获取 "?" 的索引
            if (i == -1) { // 没找到 "?"
                i = url.length // 使用字符串的长度
            }
            // An empty link or one starting with "?" gives a cut point of zero, so the length
            // stays 0 and the result is false.
            if (i > 0) {
                val strArr: List<String> = url.subSequence(0, i).split("/")
                if (strArr.isNotEmpty()) {
                    var str3 = strArr[strArr.size - 1] // 获取最后一段
                    // Only one empty segment is skipped, so a link ending in "//" is judged by an
                    // empty segment and returns false.
                    if (str3.length == 0 && strArr.size > 1) { // 如果最后一段为空
                        str3 = strArr[strArr.size - 2] // 获取倒数第二段
                    }
                    AppLog.debug { "isPrivateUrl: lastKey: $str3" }
                    length = str3.length
                } else {
                    length = 0
                }
            } else {
                length = 0
            }
        } catch (exception: Exception) { // 捕获异常
            exception.printStackTrace() // 打印堆栈信息
            length = 0
        }
        return length >= 38 // 判断长度是否大于等于 38，判断是否私有 URL
    }

    /**
     * Parses one link synchronously and delivers the outcome. type selects analytics: only
     * "link_download" and "browser" send detect events. legacyFrom reaches the server as extra.
     * When resultCallback is null, a success is cached but never delivered to ParseHub.
     */
    fun detect(
        site: String,
        resultCallback: ParseHub.ParseCallback?,
        type: String?,
        legacyFrom: String?,
        isUserClick: Boolean
    ) {
        // Links in the rewrite map never go through parseLink; they get a one-node image post
        // whose display url is the mapped value.
        val rewriteUrlMap = ParseEnv.delegate.getRewriteUrlMap()

        if (rewriteUrlMap.containsKey(site)) {
            val temp = postCache[site]

            // A cached 2000 is delivered again. Any other cached code, including an in-flight 1000
            // or a held 3001, is replaced by a new synthetic result.
            if (temp != null && temp.code == 2000) {
                if (resultCallback != null) {
                    AppLog.debug { "ParseCallback:: intercepted: ${resultCallback.intercepted}" }
                    if (!resultCallback.intercepted) {
                        val data1 = temp.data
                        val nodes = data1?.nodes

                        // Delivery rule used throughout detect: with a callback that is not
                        // intercepted, data with at least one node goes to ParseHub's cache and
                        // LiveData, and anything else calls onNoResult. An intercepted callback
                        // gets neither.
                        if (data1 != null && nodes != null && !nodes.isEmpty()) {
                            ParseHub.postCache[site] = data1
                            ParseHub.parseResults.postValue(
                                Pair(site, DownloadTypeEnum.PARSE_SUCCESS)
                            )
                        } else {
                            resultCallback.onNoResult(site)
                        }
                    }
                }
            } else {
                // The synthetic node is a non-video with an empty mediaUrl, so only the mapped
                // display url carries content.
                val data = InsPostData()
                val nodeList = ArrayList<InsPostDataNode>()
                val node = InsPostDataNode()
                node.isVideo = false
                node.mediaUrl = ""
                node.displayUrl = rewriteUrlMap[site]
                nodeList.add(node)
                data.nodes = nodeList

                val info = InsPostBasicInfo()
                info.displayUrl = rewriteUrlMap[site]
                data.basicInfo = info
                data.parseClient = SoldeDex2::class.java.simpleName

                val temp1 = ParseResult(site, 2000, "success", data)

                // Cached as 2000, so later calls for this link take the redelivery branch above.
                postCache[site] = temp1

                if (resultCallback != null) {
                    AppLog.debug { "ParseCallback:: intercepted: ${resultCallback.intercepted}" }
                    if (!resultCallback.intercepted) {
                        val data1 = temp1.data
                        val nodes = data1?.nodes

                        if (data1 != null && nodes != null && !nodes.isEmpty()) {
                            ParseHub.postCache[site] = data1
                            ParseHub.parseResults.postValue(
                                Pair(site, DownloadTypeEnum.PARSE_SUCCESS)
                            )
                        } else {
                            resultCallback.onNoResult(site)
                        }
                    }
                }
            }
            return
        }

        // 取缓存
        val result = postCache[site]
        // Code 1000 means another detect is parsing this link, so this call returns without
        // touching the callback.
        if (result != null && result.code == 1000) {
            return
        }
        // A cached success is delivered again without parsing. Other cached codes, such as 3000,
        // 3001 or 99xx, fall through and the link is parsed afresh.
        if (result != null && result.code == 2000) {
            if (resultCallback != null) {
                AppLog.debug { "ParseCallback:: intercepted: ${resultCallback.intercepted}" }
                if (!resultCallback.intercepted) {
                    val data1 = result.data
                    val nodes = data1?.nodes

                    if (data1 != null && nodes != null && !nodes.isEmpty()) {
                        ParseHub.postCache[site] = data1
                        ParseHub.parseResults.postValue(
                            Pair(site, DownloadTypeEnum.PARSE_SUCCESS)
                        )
                    } else {
                        resultCallback.onNoResult(site)
                    }
                }
            }
            return
        }

        // The trigger event, like the detect-result report, is sent only for these two types.
        if (type == "link_download" || type == "browser") {
            val params = Bundle()
            params.putString("species", InstagramUrlUtils.getUrlType(site))
            ParseEnv.eventReporter?.invoke(site, "ins_detect_trigger", params)
        }

        // Marks the link in flight atomically before parsing, so a concurrent detect for it
        // returns here or at the 1000 check above.
        val inFlight: ParseResult<InsPostData> = ParseResult(site, 1000, "", null)
        val marked = postCache.compute(site) { _, old ->
            if (old != null && old.code == 1000) old else inFlight
        }
        // Reference comparison: a different object means another thread's 1000 marker was kept,
        // and this call leaves it to finish.
        if (marked !== inFlight) {
            return
        }
        parsingLink.postValue(site)

        // 统计耗时
        val detectStartTime: Long = SystemClock.elapsedRealtime()
        AppLog.info { "SoldeDex:: detect start: site=$site, type=$type, from=$legacyFrom" }

        // detectStartTime becomes parseLink's startTime, so the server's tookTimeMs counts from
        // here.
        val parseOutcome: ParseOutcome = parseLink(
            detectStartTime,
            site,
            legacyFrom
        )

        // Pads a parse to a minimum duration: with a 3000 ms minimum and 1200 ms spent it sleeps
        // 1800 ms, and after 3500 ms it does not sleep. runCatching swallows an interrupted sleep.
        val minParseDuration = ParseEnv.delegate.getMinParseDurationMs()
        if (minParseDuration > 0L) {
            runCatching {
                val sleepTime: Long = minParseDuration - (SystemClock.elapsedRealtime() - detectStartTime)
                if (sleepTime > 0L) {
                    Thread.sleep(sleepTime)
                }
            }
        }

        // Storing the result replaces the 1000 marker, so from here another detect for this link
        // sees the new code.
        val parsedResult = parseOutcome.result!!
        postCache[site] = parsedResult

        val errorCode = parsedResult.code
        val resultInsPostData: InsPostData? = parsedResult.data
        val message = parsedResult.msg

        AppLog.info {
            "SoldeDex:: detect complete: source=${parseOutcome.source}, code=$errorCode, msg=$message"
        }

        if (errorCode != 2000) {
            // 解析失败
            val params = Bundle()
            // The detail reads like "loginStatus = true ,[link] === [3000] - [null]".
            params.putString(
                "err_detail",
                "loginStatus = " + ParseEnv.delegate.isLoggedIn() + " ,[" + site + "] === [" + errorCode + "] - [" + message + "]"
            )
            ParseEnv.Stats.reportEvent(site, "tech_parse_fail", detectStartTime, params)
        }

        ParseEnv.Stats.reportTiming("InsDetect", site, errorCode, detectStartTime)

        // Code 1101 skips the detect-result report and only calls onNoResult.
        if (errorCode != 1101) {
            if (errorCode != 2000) {
                // parseLink always sets a source, which the non-null assertion below relies on.
                resultCallback?.onNoResult(site)
                val parseType = parseOutcome.source!!
                reportDetectResult(
                    site,
                    false,
                    message,
                    parseType,
                    parsedResult.url,
                    type,
                    detectStartTime,
                    null
                )
            } else {
                if (resultCallback != null) {
                    // A link parsed again may be intercepted instead of delivered
                    val records = SameLinkStore.records
                    // The ordinal of this success: a stored count of 4 gives 5. The count is saved
                    // only when the success is not intercepted, so an intercepted success leaves
                    // the next one with the same ordinal.
                    val parseCount =
                        Prefs.getInt(AppContextHolder.appContext, 0, "success_parse_count") + 1
                    AppLog.debug { "SameLink:: success parse count: $parseCount" }
                    // An earlier record for this exact link; a failure while reading the records
                    // counts as no record.
                    val sameRecord: SameLinkStore.SameLinkRecord? = try {
                        records.firstOrNull { it.link == site }
                    } catch (e: Exception) {
                        Analytics.recordException(e)
                        e.printStackTrace()
                        null
                    }
                    // Interception is only possible for users without premium and while the switch
                    // is not disabled.
                    var intercept = !PremiumState.isPremium() && !InterceptSwitch.disabled
                    // A new link is intercepted when its ordinal appears in interceptCounts, the
                    // record at the same index is missing or is this link, and no record already
                    // holds this ordinal. A known link is intercepted while its times stays below
                    // the remote same_link_intercept_times value.
                    intercept = if (sameRecord == null) {
                        run countCheck@{
                            if (intercept) {
                                runCatching {
                                    // With interceptCounts [3, 7] and one record for link A
                                    // holding count 3, a new link B at count 7 is intercepted,
                                    // because index 1 has no record. A new link C at count 3 is
                                    // not, because A's record already holds count 3.
                                    val countMatched =
                                        records.firstOrNull { it.parseCount == parseCount } != null
                                    AppLog.debug { "SameLink:: count $parseCount recorded: $countMatched" }
                                    if (!countMatched) {
                                        val interceptCounts = SameLinkStore.interceptCounts
                                        if (interceptCounts != null) {
                                            for (index in 0 until interceptCounts.length()) {
                                                if (parseCount == interceptCounts.optInt(index)) {
                                                    val link = records.getOrNull(index)?.link
                                                    if (link == null || link == site) {
                                                        AppLog.debug { "SameLink:: intercept by parse count" }
                                                        return@countCheck true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }.exceptionOrNull()?.let { Analytics.recordException(it) }
                                AppLog.debug { "SameLink:: no intercept by parse count" }
                            }
                            false
                        }
                    } else {
                        val interceptTimes =
                            FirebaseRemoteConfig.getInstance().getLong("same_link_intercept_times")
                        AppLog.debug { "SameLink:: intercept times: $interceptTimes" }
                        intercept && sameRecord.times < interceptTimes
                    }
                    AppLog.debug { "SameLink:: intercept: $intercept" }
                    // An interception reports an event, creates or reuses this link's record with
                    // the current ordinal, increments its times, and saves all records as JSON
                    // when the App instance exists.
                    if (intercept) {
                        Analytics.logEvent("parse_success_intercept", null)
                        // This changes the code on the same object as parsedResult, so the next
                        // detect parses the link again instead of delivering it. errorCode was
                        // read before this change.
                        postCache[site]?.code = 3001
                        AppLog.debug { "SameLink:: intercept link: $site" }
                        var record = records.firstOrNull { it.link == site }
                        if (record == null) {
                            record = SameLinkStore.SameLinkRecord(site, parseCount)
                            records.add(record)
                        }
                        AppLog.debug { "SameLink:: save records" }
                        record.times++
                        val app = App.instance
                        if (app != null) {
                            Prefs.putString(app, "record_same_links", GsonUtils.getGson().toJson(records))
                            AppLog.debug { "SameLink:: records saved" }
                        }
                    } else {
                        // Not intercepted: the ordinal is saved, and a per-day counter stored as
                        // "day|count" is advanced.
                        AppLog.debug { "SameLink:: save parse count: $parseCount" }
                        Prefs.putInt("success_parse_count", AppContextHolder.appContext, false, parseCount)
                        val oneDayValue =
                            Prefs.getString(AppContextHolder.appContext, "success_parse_count_one_day")
                        // A value that does not split into exactly two parts is treated as today
                        // with zero, which writes "today|1", the same as a new day.
                        var parts: List<String>? = (oneDayValue ?: "").split("|")
                        if (parts!!.size != 2) {
                            parts = null
                        }
                        val dayCount: Pair<String, Int> = if (parts != null) {
                            Pair(parts[0], parts[1].toInt())
                        } else {
                            Pair(DateUtils.today(), 0)
                        }
                        val today = DateUtils.today()
                        val day = dayCount.first
                        // With "D|2" stored and D being today, this writes "D|3"; a stored day
                        // other than today restarts at "today|1".
                        if (day == today) {
                            val count = dayCount.second + 1
                            Prefs.putString(
                                AppContextHolder.appContext,
                                "success_parse_count_one_day",
                                day + "|" + count
                            )
                        } else {
                            Prefs.putString(
                                AppContextHolder.appContext,
                                "success_parse_count_one_day",
                                DateUtils.today() + "|1"
                            )
                        }
                        // While the feature is enabled, the first ordinal seen is stored once as
                        // the day's starting value and kept as long as it is not zero.
                        if (AdOneDayConfig.isEnabled()) {
                            if (Prefs.getIntOrZero(AppContextHolder.appContext, "success_parse_count_one_day_value") == 0) {
                                Prefs.putInt(
                                    "success_parse_count_one_day_value",
                                    AppContextHolder.appContext,
                                    false,
                                    parseCount
                                )
                            }
                        }
                        val dayStartCount =
                            Prefs.getIntOrZero(AppContextHolder.appContext, "success_parse_count_one_day_value")
                        if (AdOneDayConfig.isEnabled()) {
                            // Events fire for the first three successes counted from the starting
                            // value: with a start of 5, ordinals 5, 6 and 7 log success_1, _2 and
                            // _3.
                            when (parseCount - dayStartCount) {
                                0 -> Analytics.logEvent("ad_one_day_detect_success_1", null)
                                1 -> Analytics.logEvent("ad_one_day_detect_success_2", null)
                                2 -> Analytics.logEvent("ad_one_day_detect_success_3", null)
                            }
                        }
                    }
                    // The flag stays on the callback, so the delivery block below, and cached
                    // redeliveries on later calls, skip it. An intercepted success calls
                    // onNoResult; otherwise a ParseSuccessTask is queued for the UI.
                    resultCallback.intercepted = intercept
                    AppLog.debug { "ParseCallback:: intercepted: ${resultCallback.intercepted}, link: $site" }
                    if (resultCallback.intercepted) {
                        resultCallback.onNoResult(site)
                    } else {
                        UiTasks.run(ParseSuccessTask(2))
                    }
                }

                // Waits up to 10 seconds for the delegate's ready signal before reporting and
                // delivering; an expired wait is ignored and the flow goes on.
                val latch = CountDownLatch(1)
                ParseEnv.delegate.runWhenReady { latch.countDown() }
                try {
                    latch.await(10L, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val parseType = parseOutcome.source!!
                val nodes = resultInsPostData?.nodes
                // More than one node gives MultiPhoto. A single node is judged by its flags, with
                // video checked before audio, and a missing or empty list gives "null".
                val star: String = if (nodes != null) {
                    if (nodes.size > 1) {
                        "MultiPhoto"
                    } else if (!nodes.isEmpty()) {
                        val node = nodes[0]
                        if (node.isVideo) "Video" else if (node.isAudio) "Audio" else "SinglePhoto"
                    } else {
                        "null"
                    }
                } else {
                    "null"
                }
                reportDetectResult(
                    site,
                    true,
                    message,
                    parseType,
                    parsedResult.url,
                    type,
                    detectStartTime,
                    star
                )

                // Same delivery rule as above, now subject to the intercept decision made for this
                // link.
                if (resultCallback != null) {
                    AppLog.debug { "ParseCallback:: intercepted: ${resultCallback.intercepted}" }
                    if (!resultCallback.intercepted) {
                        val data1 = resultInsPostData
                        val nodes1 = data1?.nodes

                        if (data1 != null && nodes1 != null && !nodes1.isEmpty()) {
                            ParseHub.postCache[site] = data1
                            ParseHub.parseResults.postValue(
                                Pair(site, DownloadTypeEnum.PARSE_SUCCESS)
                            )
                        } else {
                            resultCallback.onNoResult(site)
                        }
                    }
                }
            }
        } else if (resultCallback != null) {
            resultCallback.onNoResult(site)
        }

        // Posted on every path that passed the in-flight marking, including failures.
        parsingLink.postValue(site)
    }

    /**
     * Two link forms are handled. A user story link goes from user name and story id to a user id,
     * then to StoryParser. Any link without "/stories/", or one containing "highlights", is
     * treated as a highlight. A user story link with no query, or with fewer than two path parts,
     * ends as 3001 "url is Illegal".
     */
    @JvmStatic
    fun parseStories(
        url: String,
        cookie: String?,
        userAgent: String?
    ): ParseResult<InsPostData>? {
        var index = url.indexOf("/stories/")
        if (index != -1 && !url.contains("highlights")) {
            // The content ends at "/?" when present, otherwise at the first "?"; a link with
            // neither skips this branch.
            var index2 = url.indexOf("/?")
            if (index2 == -1) {
                index2 = url.indexOf("?")
            }
            if (index2 != -1) {
                // 9 is the length of "/stories/", so ".../stories/alice/123/?x=1" gives content
                // "alice/123", user name "alice" and story id "123".
                index += 9
                val content = url.substring(index, index2)
                AppLog.debug { "StoriesP:: startStoriesParse: content: $content" }
                val strArr = content.split("/")
                if (strArr.size > 1) {
                    val userName = strArr[0]
                    val storiesId = strArr[1]
                    // A cached user id is used first; otherwise UserIdResolver looks it up with
                    // the cookie and user agent, and a null id gives 3001.
                    var userId: String? = ParseEnv.delegate.getCachedUserId(userName)
                    AppLog.debug {
                        "SoldeDex:: startStoriesParser: userName: " + userName + ", storiesId: " + storiesId + ", userId: " + userId
                    }
                    if (userId == null) {
                        userId = UserIdResolver.resolve(
                            userName,
                            cookie,
                            userAgent
                        )
                    }
                    val resolvedUserId = userId
                    return if (resolvedUserId != null) {
                        // The user-story call passes the user id and story id, with the highlight
                        // and item ids left null.
                        StoryParser.parse(
                            url,
                            resolvedUserId,
                            storiesId,
                            null,
                            null,
                            cookie,
                            userAgent
                        )
                    } else {
                        ParseResult(url, 3001, "userId is null", null)
                    }
                }
            }
        } else {
            // Highlight path: an empty highlight id counts as missing. The parser gets
            // "highlight:" plus the id and the item id, and a failure result from it is returned
            // as is.
            val storyNativeStoryParseStartTime = SystemClock.elapsedRealtime()
            AppLog.info { "SoldeDex:: NativeLoginStoryHighlight parse start: url=$url" }
            var highlightId = InstagramUrlUtils.extractHighlightId(url)
            val itemId = InstagramUrlUtils.extractStoryMediaId(url, false)
            AppLog.debug { "SoldeDex:: highlightId=$highlightId, itemId=$itemId" }
            ParseEnv.eventReporter?.invoke(url, "story_new_s_parse_start", null)
            if (highlightId == null || highlightId.length == 0) {
                highlightId = null
            }
            val parseResult: ParseResult<InsPostData>?
            if (highlightId != null) {
                parseResult = StoryParser.parse(
                    url,
                    null,
                    null,
                    "highlight:" + highlightId,
                    itemId,
                    cookie,
                    userAgent
                )
                if (parseResult != null && parseResult.code == 2000) {
                    ParseEnv.Stats.reportEvent(
                        url,
                        "story_new_s_parse_success",
                        storyNativeStoryParseStartTime,
                        null
                    )
                } else {
                    val params = Bundle()
                    params.putString("type", "get failed")
                    params.putString("error_value", parseResult?.code.toString())
                    params.putString("site", parseResult?.msg.toString())
                    val from = parseResult?.url?.let { L_2.v(it) }
                    params.putString("from", from.toString())
                    ParseEnv.Stats.reportEvent(
                        url,
                        "story_new_s_parse_failed",
                        storyNativeStoryParseStartTime,
                        params
                    )
                }
            } else {
                // With no highlight id no request is made; the null result falls through to the
                // final 3001 "url is Illegal".
                val params = Bundle()
                params.putString("type", "highlightId is null")
                ParseEnv.Stats.reportEvent(
                    url,
                    "story_new_s_parse_failed",
                    storyNativeStoryParseStartTime,
                    params
                )
                parseResult = null
            }
            AppLog.info {
                "SoldeDex:: NativeLoginStoryHighlight complete: " + SoldeDex.describeResponse(parseResult)
            }
            ParseEnv.Stats.reportTiming(
                "NativeLoginStoryHighlight",
                url,
                parseResult?.code,
                storyNativeStoryParseStartTime
            )
            if (parseResult != null) {
                return parseResult
            }
        }
        return ParseResult(url, 3001, "url is Illegal", null)
    }

    /**
     * Sends ins_detect_success or ins_detect_fail only when from is "link_download" or "browser";
     * other values do nothing. The parse type is added only on success, star only when given, and
     * errorDetail only when non-empty.
     */
    fun reportDetectResult(
        site: String,
        success: Boolean,
        errorDetail: String,
        type: String,
        link: String,
        from: String?,
        startTime: Long,
        star: String?
    ) {
        if (from == "link_download" || from == "browser") {
            val params = Bundle()
            params.putString("site", site)
            params.putString("link", link)
            params.putString("from", from)
            params.putString("species", InstagramUrlUtils.getUrlType(site))
            if (errorDetail.length > 0) {
                params.putString("real_cause", errorDetail)
            }
            if (star != null) {
                params.putString("star", star)
            }
            if (success) {
                params.putString("type", type)
            }

            ParseEnv.Stats.reportEvent(
                site,
                if (success) "ins_detect_success" else "ins_detect_fail",
                startTime,
                params
            )
        }
    }
}
