package app.parse

/**
 * A log message of the same-link store, built only when the logger writes it. Case 0: the stored
 * records as read from the preferences.
 */
class SameLinkLogSupplier(private val value: Any?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            0 -> "SameLink:: stored records: $value"
            else -> value.toString()
        }
    }
}
