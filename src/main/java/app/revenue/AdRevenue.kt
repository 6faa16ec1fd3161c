package app.revenue

/**
 * A running total of ad revenue kept under a preference [key] ("ad_total_revenue_value"): its
 * current [value] and the [limit] it is reported at (-1: none).
 */
class AdRevenue(
    @JvmField var value: Float,
    @JvmField val limit: Int,
    @JvmField val key: String,
) {
    companion object {
        /** The revenue summed so far in this process. */
        @JvmField
        var revenue: Float = 0f

        /** The part of [revenue] already reported. */
        @JvmField
        var reportedRevenue: Float = 0f
    }
}
