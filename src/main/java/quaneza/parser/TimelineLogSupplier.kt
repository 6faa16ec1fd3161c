package quaneza.parser

import Q.G_2
import androidx.collection.MutableScatterSet

/** 按 [type] 区分的日志与集合遍历 */
private class TimelineLogSupplier(
    val type: Int,
    val issue: Any?,
    val detail: Any?
) : () -> Any {
    /**
     * Type 1 passes each set element to detail and returns Unit; other types return log text.
     */
    override operator fun invoke(): Any {
        return when (type) {
            0 -> "FbdParser:: ServerParser parse: requestUrl=${issue as String?}, requestParams=${detail as HashMap<*, *>?}"
            1 -> {
                (issue as MutableScatterSet<*>).forEach { element ->
                    (detail as G_2).r(element)
                }
                Unit
            }
            else -> "InsTimeline:: parseUserTimeline: ownerId: ${issue as String?}, endCursor: ${detail as String?}"
        }
    }
}
