/*
 * Notification schedule: start time as text, day count, daily show limit.
 */
package app.mainui

data class NotificationTime(
    val beginTime: String,
    val continueDay: Int,
    val showTimesPerDay: Int
)
