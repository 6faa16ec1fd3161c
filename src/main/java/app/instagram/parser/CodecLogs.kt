/*
 * Each class holds the values it is given and builds its message only when invoked, so the string
 * is made only if the log line is asked for.
 */
package app.instagram.parser

/** SharePageParser's lazy log lines about the codecs of a DASH manifest. */
class CodecInfoLog(private val codec: String, private val codecs: String, private val tag: String?) : () -> Any? {
    /**
     * A null tag prints as "[null]".
     */
    override fun invoke(): Any? = "[$tag] representation codec=$codec (codecs=$codecs)"
}

class KnownCodecLog(private val codec: String) : () -> Any? {
    override fun invoke(): Any? = "known codec: $codec"
}

class UnknownCodecLog(private val codec: String) : () -> Any? {
    override fun invoke(): Any? = "unknown codec: $codec"
}

class CodecSummaryLog(private val videoCodec: String?, private val audioCodec: String?) : () -> Any? {
    override fun invoke(): Any? = "selected video codec=$videoCodec, audio codec=$audioCodec"
}
