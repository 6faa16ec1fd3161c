package revenue

/**
 * An ad value goal over a window of [days] days, kept under the preference [recordKey]:
 * [valueThreshold] is the goal for the whole window, the daily value times the days (for example
 * 3 days at 4 gives 12); once the value earned goes over it, it is reported and cleared.
 */
class AdValuePeriod(
    @JvmField val valueThreshold: Int,
    @JvmField val days: Int,
    @JvmField val recordKey: String,
) {
    companion object {
        /** The value one day is worth; 1 unless set, like "ad_one_day_value". */
        @JvmField
        var dailyValue: Int = 1
    }
}
