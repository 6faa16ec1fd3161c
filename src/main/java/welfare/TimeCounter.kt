package welfare

/**
 * Counts down a welfare reward's time: [remaining] is the milliseconds left (0 or less once it has
 * run out), and [onChange] is told each new remaining time.
 */
class TimeCounter(@JvmField val onChange: (Long) -> Unit) {

    @JvmField
    var remaining: Long = 0L
}
