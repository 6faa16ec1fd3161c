package app.compat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.core.app.NotificationManagerCompat

/**
 * Posts notifications for the app: directly through the system [notificationManager], or, for a
 * notification that asks for the side channel, as a [Task] handed to the shared
 * [SideChannelManager], which delivers it through androidx's NotificationManagerCompat.
 */
class NotificationManagerCompatHelper(context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** One notification to deliver through the side channel. */
    class Task(val packageName: String, val id: Int, val notification: Notification)

    /** Delivers side-channel tasks on its own background thread, in the order they arrive. */
    class SideChannelManager(context: Context) : Handler.Callback {
        private val appContext = context.applicationContext
        private val thread = HandlerThread("NotificationManagerCompat").apply { start() }
        val handler = Handler(thread.looper, this)

        override fun handleMessage(msg: Message): Boolean {
            val task = msg.obj as? Task ?: return false
            NotificationManagerCompat.from(appContext).notify(null, task.id, task.notification)
            return true
        }
    }

    companion object {
        /** Guards the creation of [sideChannelManager]. */
        @JvmField
        val lock = Any()

        @JvmField
        var sideChannelManager: SideChannelManager? = null
    }
}
