/*
 * Builds a log message that reports the first page's item count.
 */
package app.ins.parser

class FirstPageLog(private val count: Int) : () -> String {

    override operator fun invoke(): String = "InsTimelineV2:: parseFirstPage: count: $count"
}
