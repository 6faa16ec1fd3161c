/*
 * Builds the download notification channel. Each create call returns a new NotificationChannel
 * object and does not register it with the notification manager.
 */
package app.setup

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/** Builds the download notification channel, "instagram.channel.download", at high importance. */
object NotificationChannelFactory {
    const val CHANNEL_ID = "instagram.channel.download"
    const val CHANNEL_NAME = "Download"

    @JvmStatic
    @RequiresApi(26)
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
}
