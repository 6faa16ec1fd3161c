/*
 * Deferred log entry keyed by type: types 0 and 1 format first and second as strings into a
 * message, and any other type sends second into the SendChannel held in first and returns Unit.
 */
package quaneza.parser

import kotlinx.coroutines.channels.SendChannel

/** 按 [type] 区分的解析日志；其余情形以 [second] 调用 [first] */
class ParseWebPageLog(val type: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> "parseWebPage : linkUrl = ${first as String?} \ntargetUrl = ${second as String?}"
            1 -> "SoldeDex:: requestReelPostInfo: mediaId: ${first as String?}, url: ${second as String?}"
            else -> {
                (first as SendChannel<Any?>).trySend(second)
                Unit
            }
        }
    }
}
