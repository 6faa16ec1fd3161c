package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times shown to the user in lists. */
object TimeFormatter {

    /** The day of a time in milliseconds, as year-month-day. */
    @JvmStatic
    fun readableFormat(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timeMillis))
}
