/*
 * Builds a log line only when invoked: kind 0 gives an audio message, any other kind a post
 * message.
 */
package instagram

class ParserLogMessage(val primaryValue: String, val secondaryValue: String, val kind: Int) : Function0<String> {
    override fun invoke(): String = when (this.kind) {
        0 -> "parseAudio: audioId: " + this.primaryValue + ", cookie: " + this.secondaryValue
        else -> "SoldeDex:: parsePost: url: " + this.primaryValue + ", redirectUrl: " + this.secondaryValue
    }
}
