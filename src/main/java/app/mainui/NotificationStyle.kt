/*
 * Notification styling: colors and texts as strings, optional image URLs, and a button corner
 * radius.
 */
package app.mainui

data class NotificationStyle(
    val bgColor: String,
    val bgUrl: String?,
    val iconUrl: String?,
    val title: String,
    val titleColor: String,
    val content: String,
    val contentColor: String,
    val btnText: String,
    val btnTextColor: String,
    val btnRadius: Int,
    val btnBgColor: String,
    val btnBgUrl: String?
)
