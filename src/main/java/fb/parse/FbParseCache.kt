/*
 * Holds shared parsing state: a concurrent map of results keyed by string, and two lazily built
 * objects.
 */
package fb.parse

import app.factory.ServiceFactory
import app.fb.parse.FBParseResult
import java.util.concurrent.ConcurrentHashMap

/**
 * FB解析缓存容器
 *
 */

object FbParseCache {
    // 解析结果缓存
    val resultCache = ConcurrentHashMap<String, FBParseResult>()

    val apiLazy = lazy(ServiceFactory(0))

    // URL 分类器
    val miscLazy = lazy { FbUrlClassifier() }
}
