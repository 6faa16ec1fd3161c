/*
 * Shortens a non-negative count to at most one decimal place plus a unit letter.
 */
package app.format

import java.util.Locale

/** A count in short form: 999, 1.2K, 3.4M, 1.1B. */
object TextFormatter {
    @JvmStatic
    fun format(count: Long): String {
        // Negative counts show as "0".
        val value = count.coerceAtLeast(0L)
        return when {
            value < 1_000L -> value.toString()
            value < 1_000_000L -> short(value / 1_000.0, "K")
            value < 1_000_000_000L -> short(value / 1_000_000.0, "M")
            else -> short(value / 1_000_000_000.0, "B")
        }
    }

    /**
     * For example, 1,500 gives "1.5K", and 2,000 formats as "2.0", trimmed to "2K".
     */
    private fun short(value: Double, unit: String): String =
        String.format(Locale.US, "%.1f", value).removeSuffix(".0") + unit
}
