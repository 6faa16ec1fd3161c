package parse

/**
 * Which parse stages report their events, as the "new_report_sheet" remote config sets them.
 */
object ParseFlags {

    /**
     * The start, success and fail event names of one stage, and whether they are reported.
     */
    class Flag(
        @JvmField val startEvent: String,
        @JvmField val successEvent: String,
        @JvmField val failEvent: String,
        @JvmField val enabled: Boolean
    ) {
        override fun toString(): String = "Flag($startEvent, enabled=$enabled)"
    }
}
