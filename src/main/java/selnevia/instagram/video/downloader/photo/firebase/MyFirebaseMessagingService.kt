/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged and tracked as an
 * fcm_receive_msg event carrying its action value. It is then shown as a notification whose intent
 * opens MainActivity with every data pair copied into the extras. New tokens and sent-message ids
 * are only posted to the shared logger under the FCMManager tag.
 */
package selnevia.instagram.video.downloader.photo.firebase

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.EventTracker
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlin.random.Random
import events.EventBus
import app.notification.NotificationHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /** Read by the service's log messages as a static (a companion read); it stays 0. */
        const val serviceState = 0
        const val count = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = EventBus.default
        logger.setTag("FCMManager")
        logger.post { "onMessageReceived: ${remoteMessage.data}" }

        with(remoteMessage) {
            EventTracker.logEvent(
                    "fcm_receive_msg",
                    Bundle().apply {
                        // A message without an action key stores a null type.
                        putString("type", data["action"])
                    }
            )
            val intent = Intent(this@MyFirebaseMessagingService, MainActivity::class.java)
                    .apply {
                        val bundle = Bundle()
                        remoteMessage.data.keys.forEach {
                            bundle.putString(it, remoteMessage.data[it])
                        }
                        // Put after the data loop, so it replaces any data entry that also uses
                        // the key fcm_key.
                        bundle.putInt("fcm_key", 539035697)
                        putExtras(bundle)
                    }

            // A numeric value from the notification wins, otherwise a random id is used
            val idValue = notification?.tag
            val randomId = Random.nextInt(1000)
            // A numeric tag such as 12 becomes the id; a missing or non-numeric tag falls back to
            // a random id from 0 to 999.
            val notificationId = idValue?.toIntOrNull() ?: randomId
            NotificationHelper.showDownloadNotification(
                    appContext = this@MyFirebaseMessagingService,
                    notificationId = notificationId,
                    title = notification?.title ?: "",
                    text = notification?.body ?: "",
                    channelDesc = remoteMessage.from ?: "",
                    intent = intent
            )
        }
    }

    override fun onNewToken(value: String) {
        val logger = EventBus.default
        logger.setTag("FCMManager")
        logger.post { value }
    }

    override fun onMessageSent(value: String) {
        val logger = EventBus.default
        logger.setTag("FCMManager")
        logger.post { value }
    }
}
