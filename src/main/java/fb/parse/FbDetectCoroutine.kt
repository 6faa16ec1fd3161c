/*
 * Classifies a Facebook link, logs a trigger event, runs FbParser.parsePost, then branches on the
 * result. Success needs non-null data and code 2000 and ends by passing the data to fblstener. Any
 * other outcome calls parseSingleImageListener first and then logs failure events. Both branches
 * report the species, the elapsed whole seconds and the installed-app list.
 */
package fb.parse

import android.os.Bundle
import app.core.EventTracker
import app.dispatch.ExecutorFactory
import app.fb.parse.FBParseResult
import app.parse.ActionHandler
import app.parse.LogMessageProvider
import app.parse.ParseAppFilter
import app.parse.StaticValueProvider
import parser.FbParser
import seek.BundleFactory
import util.HashUtil

/**
 * 纯 suspend 函数：执行 Facebook URL 检测与解析，上报检测事件，并通过回调函数 fblstener/
 * parseSingleImageListener 通知结果。
 *
 * @param url              待解析的 FB URL
 * @param listener         未使用
 * @param client           解析时传给 FbParser 的参数
 * @param fblstener        解析成功回调，传入解析结果
 * @param parseSingleImageListener 解析失败回调
 *
 * 注意：URL 分类器通过 [FbParseCache.miscLazy] 获取。
 */
suspend fun fbDetectCoroutine(
    url: String,
    listener: StaticValueProvider,
    client: String,
    fblstener: ActionHandler,
    parseSingleImageListener: LogMessageProvider
) {
    // 获取 URL 分类器（懒加载）
    val classifier = FbParseCache.miscLazy.value

    // 记录触发事件
    val bundleTrigger = BundleFactory.bundleOf("site", url, "from", "link")
    // The label comes from the shared lazy FbUrlClassifier, so the trigger, success and fail
    // events for one URL carry the same species.
    bundleTrigger.putString("species", classifier.classify(url))
    EventTracker.logEvent("fb_detect_trigger", bundleTrigger)

    // 解析
    val startTime = System.currentTimeMillis()
    // Timing starts just before this call, so the reported time covers the parse and the branch's
    // own work up to the measurement.
    val result = FbParser.parsePost(url, client)

    // Data of any other non-null type throws ClassCastException here, before either callback runs.
    val data = result.data as FBParseResult?
    val code = result.code
    // A code of 2000 with null data still takes the failure branch.
    if (data != null && code == 2000) {
        val successClassifier = FbParseCache.miscLazy.value
        val costTime = System.currentTimeMillis() - startTime

        val bundleSuccess = BundleFactory.bundleOf(
            "from", "link",
            "site", url
        )
        bundleSuccess.putString("species", successClassifier.classify(url))
        // Adding 500 before integer division rounds to the nearest second, e.g. 1499 ms gives "1"
        // and 1500 ms gives "2".
        bundleSuccess.putString("time", ((costTime + 500) / 1000).toString())
        EventTracker.logEvent("fb_detect_success", bundleSuccess)
        EventTracker.logEvent("competitive_app_and_download", Bundle().apply {
            putString("type", "success")
            putString("name", ExecutorFactory.join(",", ParseAppFilter.getInstalledApps()))
        })

        // 调用成功回调（通过 fblstener 参数）
        fblstener.invoke(data)
    } else {
        // 失败场景
        parseSingleImageListener.invoke()

        val failClassifier = FbParseCache.miscLazy.value
        // The cause is built from code wrapped with "[" and "]" by HashUtil.wrap, with the result
        // message appended.
        val errorCode = HashUtil.wrap(code, "[", "]").append(result.message).toString()
        val costTime = System.currentTimeMillis() - startTime

        val bundle = BundleFactory.bundleOf(
            "site", url,
            "from", "link"
        )
        // real_cause is attached only when that text is non-empty.
        if (errorCode.isNotEmpty()) {
            bundle.putString("real_cause", errorCode)
        }
        bundle.putString("species", failClassifier.classify(url))
        bundle.putString("time", ((costTime + 500) / 1000).toString())
        EventTracker.logEvent("fb_detect_fail", bundle)
        EventTracker.logEvent("competitive_app_and_download", Bundle().apply {
            putString("type", "fail")
            putString("name", ExecutorFactory.join(",", ParseAppFilter.getInstalledApps()))
        })
    }
}
