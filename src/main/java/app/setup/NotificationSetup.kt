package app.setup

import android.os.Build

/** Notification channels exist only from API 26; the channel setup runs only there. */
object NotificationSetup {
    @JvmStatic
    fun setup() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }
}
