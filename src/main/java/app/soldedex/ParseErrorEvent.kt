package app.soldedex

/**
 * A parse log message, built only when the logger writes it (also usable as a plain handler, whose
 * result is then ignored). Case 1: a story post parsed; case 3: the spider configs picked for a
 * run.
 */
class ParseErrorEvent(private val value: Any?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            1 -> "StoryInfoParser:: parse complete: $value"
            3 -> "Spider:: fetched configs: $value"
            else -> value.toString()
        }
    }
}
