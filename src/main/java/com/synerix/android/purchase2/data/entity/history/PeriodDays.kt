package com.synerix.android.purchase2.data.entity.history

/**
 * The number of days in an ISO 8601 period such as "P3D", "P1W", "P1M" or "P1Y" (a month counts 30 days, a year
 * 365); [default] when the period is empty or cannot be read.
 */
fun periodDays(default: Int, period: String?): Int {
    if (period.isNullOrEmpty()) return default
    val match = Regex("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$").matchEntire(period) ?: return default
    val (years, months, weeks, days) = match.destructured
    fun n(s: String) = s.toIntOrNull() ?: 0
    return n(years) * 365 + n(months) * 30 + n(weeks) * 7 + n(days)
}
