/*
 * Builds and posts one high-priority, auto-cancelling notification under the caller's id; tapping
 * it opens the caller's intent. On API 26 and above, each call first registers a channel built by
 * NotificationChannelFactory and tuned by ChannelSettingsHelper and ApiCompat, then posts to a
 * literal channel id. Older versions post with an empty id. The post goes straight through the
 * compat manager unless the built notification's extras ask for the side channel. In that case a
 * task is queued on a shared SideChannelManager, which is created lazily under
 * NotificationManagerCompatHelper.lock.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import app.adapter.ApiCompat

import app.settings.ChannelSettingsHelper

import app.setup.NotificationChannelFactory
import app.setup.NotificationSetup

import app.compat.NotificationManagerCompatHelper

import selnevia.instagram.video.downloader.photo.R

import java.util.HashMap

object NotificationHelper
{
    val notificationIds = HashMap<String, Int>()
    var notificationId = 0

    fun showDownloadNotification(
        appContext: Context,
        notificationId: Int,
        title: String,
        text: String,
        channelDesc: String,
        intent: Intent
    ) {
        val sdk = Build.VERSION.SDK_INT
        // With request code 0 and FLAG_UPDATE_CURRENT, calls whose intents are equal under
        // Intent.filterEquals share one PendingIntent, and each such call replaces its extras with
        // the newest ones. FLAG_IMMUTABLE stops the receiving side from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val appContext2 = appContext.applicationContext
        val notificationManagerCompat = NotificationManagerCompatHelper(appContext2)
        // Registering a channel whose id already exists only updates its name and description, so
        // repeating this on every call keeps a single channel. The literal id returned below has
        // to be the id the factory gives the channel, because a notification posted to an
        // unregistered channel on API 26+ is not shown.
        val channelId = if (sdk >= 26) {
            NotificationSetup.setup()
            val channel = NotificationChannelFactory.create()
            channel.description = channelDesc
            ChannelSettingsHelper.applyDefaults(channel)
            ApiCompat.setLockscreenVisibilityPublic(channel)
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            "instagram.channel.download"
        } else ""

        // Below API 26 the system ignores the channel id, so the empty string there has no effect.
        val builder = NotificationCompat.Builder(appContext.applicationContext, channelId)
        builder.setContentTitle(title)
        builder.setContentText(text)

        builder.setSmallIcon(R.drawable.ic_notification_video_small)
        val largeIconBitmap = BitmapFactory
            .decodeResource(appContext.resources, R.drawable.ic_notification_video_large)
        builder.setLargeIcon(largeIconBitmap)
        builder.setContentIntent(pendingIntent)
        // DEFAULT_ALL and PRIORITY_HIGH control sound, vibration and heads-up display only below
        // API 26; from 26 on, the channel's settings apply instead.
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setColor(Color.WHITE)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        builder.setAutoCancel(true)
        val notification = builder.build()
        val extras = NotificationCompat.getExtras(notification)
        val notManagerCompat = notificationManagerCompat.notificationManager
        // Null extras, or a missing flag, which getBoolean reads as false, mean a direct post with
        // a null tag. A later post with the same id then replaces this one.
        if (extras == null || !extras.getBoolean("android.support.useSideChannel")) {
            notManagerCompat.notify(null, notificationId, notification)
        } else {
            // Deliver through the side channel service and drop any copy posted directly
            val requestTask = NotificationManagerCompatHelper.Task(
                appContext2.packageName, notificationId, notification
            )
            // The lock makes concurrent callers create and share a single SideChannelManager, and
            // later calls reuse it.
            synchronized(NotificationManagerCompatHelper.lock) {
                if (NotificationManagerCompatHelper.sideChannelManager == null) {
                    NotificationManagerCompatHelper.sideChannelManager =
                        NotificationManagerCompatHelper.SideChannelManager(
                            appContext2.applicationContext
                        )
                }
                // The task is sent as the message's obj, with 0 as its what code.
                NotificationManagerCompatHelper.sideChannelManager!!.handler.obtainMessage(
                    0,
                    requestTask
                ).sendToTarget()
            }
            notManagerCompat.cancel(null, notificationId)
        }
    }
}
