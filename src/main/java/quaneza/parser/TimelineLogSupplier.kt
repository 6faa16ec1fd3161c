/*
 * Deferred log or action keyed by type: 0 formats a request URL and parameter map, and 1 passes
 * each element of a MutableScatterSet to r on detail. Any other type formats a timeline owner ID
 * and cursor.
 */
package quaneza.parser

import Q.G_2
import androidx.collection.MutableScatterSet

/** 按 [type] 区分的日志与集合遍历 */
private class TimelineLogSupplier(
    val type: Int,
    val subject: Any?,
    val detail: Any?
) : () -> Any {
    override operator fun invoke(): Any {
        return when (type) {
            0 -> "FbdParser:: ServerParser parse: requestUrl=${subject as String?}, requestParams=${detail as HashMap<*, *>?}"
            1 -> {
                (subject as MutableScatterSet<*>).forEach { element ->
                    (detail as G_2).r(element)
                }
                Unit
            }
            else -> "InsTimeline:: parseUserTimeline: ownerId: ${subject as String?}, endCursor: ${detail as String?}"
        }
    }
}
