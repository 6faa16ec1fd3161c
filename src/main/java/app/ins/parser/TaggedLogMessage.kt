/*
 * Formats one of several log lines chosen by the type code, casting the serializable payload to
 * the type that line expects. Types 0 to 3 expect a String. Every other type expects a
 * Ref.ObjectRef holding a ParseResult2, which InstagramHelper describes.
 */
package app.ins.parser

import app.ins.core.ParseResult2
import app.instagram.InstagramHelper
import kotlin.jvm.internal.Ref
import java.io.Serializable

class TaggedLogMessage(private val type: Int, private val data: Serializable) : Function0<String> {
    override fun invoke(): String = when (type) {
        0 -> "parseAudio: csrfToken: ${data as String}"
        1 -> "dash: ${data as String}"
        2 -> "InsTimeline:: parseFirstPage: content.length: ${(data as String).length}"
        3 -> "StoryVipParserTT:: startParser: link: ${data as String}"
        else -> "SoldeDex:: NativeLoginReelPost parse complete: ${
            InstagramHelper.describeResponse(
                (data as Ref.ObjectRef<ParseResult2>).element
            )
        }"
    }
}
