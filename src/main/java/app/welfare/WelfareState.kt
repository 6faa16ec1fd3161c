package app.welfare

/**
 * The welfare tasks' shared state: [remaining] is how many milliseconds are left before the locked rewards open
 * (0 once they are open).
 */
data class WelfareState(
    @JvmField val remaining: Long = 0L,
)
