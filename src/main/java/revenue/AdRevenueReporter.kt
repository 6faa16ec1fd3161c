package revenue

/** Thresholds for reporting ad revenue, from the remote config at start ("ad_value_threshold", "ad_revenue_threshold"). */
object AdRevenueReporter {
    @JvmField
    var valueThreshold: Float = 0.1f

    @JvmField
    var revenueThreshold: Float = 0.01f
}
