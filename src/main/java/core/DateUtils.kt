package core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day stamps of the daily parse counters.
 */
object DateUtils {

    /** Today's local date as yyyy-MM-dd. */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
