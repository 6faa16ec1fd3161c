package format

import java.util.Locale

/** Counts shown to the user in lists: a post's likes under its grid cell (the `likes` it is stored with). */
object TimeFormatter {

    /** A count as people read it: 87, 1.2K, 3.4M; none (0 or unknown, -1) gives "", which hides the text. */
    @JvmStatic
    fun readableFormat(count: Long): String = when {
        count <= 0L -> ""
        count < 1000L -> count.toString()
        count < 1000000L -> String.format(Locale.US, "%.1fK", count / 1000.0).replace(".0K", "K")
        else -> String.format(Locale.US, "%.1fM", count / 1000000.0).replace(".0M", "M")
    }
}
