/*
 * Formats a log line for a content string: type 0 gives the audio-content prefix, and any other
 * value gives the dash prefix.
 */
package app.ins.parser

class AudioContentLog(private val content: String, private val type: Int) : Function0<String> {
    override fun invoke(): String = when (type) {
        0 -> "parseAudio: content: $content"
        else -> "dash: $content"
    }
}
