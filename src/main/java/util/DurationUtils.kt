package util

/** Reads a duration in seconds from manifest text: plain seconds ("12.5"), "h:mm:ss(.fff)", or ISO 8601 ("PT1M2.5S"). */
object DurationUtils {

    private val isoPattern = Regex("""P(?:(\d+(?:\.\d+)?)D)?(?:T(?:(\d+(?:\.\d+)?)H)?(?:(\d+(?:\.\d+)?)M)?(?:(\d+(?:\.\d+)?)S)?)?""")

    /** The duration of [text] in seconds; throws IllegalArgumentException when it is none of the forms. */
    fun parseSeconds(text: String): Double {
        val value = text.trim()
        value.toDoubleOrNull()?.let { return it }
        if (value.contains(':')) {
            val parts = value.split(':')
            if (parts.size in 2..3) {
                var seconds = 0.0
                for (part in parts) {
                    seconds = seconds * 60 + (part.toDoubleOrNull() ?: throw IllegalArgumentException("bad duration: $text"))
                }
                return seconds
            }
        }
        val match = isoPattern.matchEntire(value.uppercase())
        if (match != null && value.length > 1) {
            val (days, hours, minutes, secs) = match.destructured
            return (days.toDoubleOrNull() ?: 0.0) * 86400 +
                (hours.toDoubleOrNull() ?: 0.0) * 3600 +
                (minutes.toDoubleOrNull() ?: 0.0) * 60 +
                (secs.toDoubleOrNull() ?: 0.0)
        }
        throw IllegalArgumentException("bad duration: $text")
    }
}
