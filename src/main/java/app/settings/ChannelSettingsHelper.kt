package app.settings

import android.app.NotificationChannel
import androidx.annotation.RequiresApi

/**
 * The channel settings that match the notifications' DEFAULT_ALL: lights and vibration on (the
 * channel keeps its default sound).
 */
object ChannelSettingsHelper {
    @JvmStatic
    @RequiresApi(26)
    fun applyDefaults(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
