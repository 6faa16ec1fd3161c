/*
 * Feeds a hand-built RemoteMessage straight into the messaging service, then follows the result
 * through the shadow NotificationManager and the notification's PendingIntent into a new home.
 * Home is expected to pass the pushed link on to the web-view screen. The bundle keys are the
 * fields the service reads. The lookup by id 7 works only if the service posts the notification
 * under the number in the "gcm.notification.tag" field.
 */
package selnevia.instagram.video.downloader.photo.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    /** A push posts a notification; its tap opens home, which carries out the pushed action (open a page). */
    @Test
    fun pushNotificationTapOpensHomeWithTheAction() {
        val app = RuntimeEnvironment.getApplication()
        val page = "https://promo.example/offer"
        val message = RemoteMessage(Bundle().apply {
            putString("from", "/topics/all")
            putString("gcm.notification.title", "New offer")
            putString("gcm.notification.body", "Open it")
            putString("gcm.notification.tag", "7")
            putString("action", "open_url")
            putString("data", page)
        })
        // Only create() runs, so the service exists without being started, and onMessageReceived
        // is called directly on the test thread.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(7)
        assertEquals("New offer", posted.extras.getString("android.title"))
        // savedIntent is the Intent the PendingIntent would fire, so the tap can be replayed
        // without a real click.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        // Home built from the tap intent reads "action" and "data" from it; idling runs any posted
        // work that starts the page.
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idle()
        var opened: Intent? = shadowOf(app).nextStartedActivity
        // Skips any other screens home starts on the way. If the web view never starts, opened
        // ends null and the !! below throws.
        while (opened != null && opened.component?.className != InsWebViewActivity::class.java.name) {
            opened = shadowOf(app).nextStartedActivity
        }
        assertEquals(page, opened!!.getStringExtra("link_url"))
    }
}
