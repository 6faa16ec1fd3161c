/*
 * Delivers push-style intents to an already running MainActivity through newIntent and checks what
 * each action starts. open_feed and open_activity start screens carrying their extras.
 * download_url starts nothing, but it puts the link on the clipboard and registers it in
 * ParseHub.taskIds. open_url with empty data and an unknown action start nothing. An intent
 * without fcm_key is ignored, while the same open_url with it opens InsWebViewActivity.
 */
package mainhelper

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.parse.ParseHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

@RunWith(RobolectricTestRunner::class)
class ExtrasHandlerTest {

    /** Each pushed action, delivered to running home as a notification tap does, does its own thing. */
    @Test
    fun pushedActionsReachTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Empties the started-activity queue, delivers an intent with action, data and fcm_key,
        // and runs the main looper. It returns the first activity started after that, or null.
        fun tap(action: String, data: String): Intent? {
            // Each nextStartedActivity call pops one intent, so looping until null empties the
            // queue. A later read then sees only what this tap started.
            while (shadowOf(app).nextStartedActivity != null) Unit
            main.newIntent(Intent(app, MainActivity::class.java).putExtra("action", action).putExtra("data", data)
                .putExtra("fcm_key", 539035697))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity
        }
        // The started screen receives the pushed data as its link_url extra.
        assertEquals("https://promo.example/feed", tap("open_feed", "https://promo.example/feed")!!.getStringExtra("link_url"))
        // With empty data, the purchase screen opens with "push" as the page it came from.
        tap("open_activity", "").let {
            assertEquals(PurchaseActivity::class.java.name, it!!.component!!.className)
            assertEquals("push", it.getStringExtra("key_page_from"))
        }
        val post = "https://www.instagram.com/p/Cpushed1/"
        assertNull(tap("download_url", post))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(post, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The link is now a key of ParseHub.taskIds.
        assertTrue(ParseHub.taskIds.containsKey(post))
        // A page action without its page, or an unknown action, opens nothing.
        assertNull(tap("open_url", ""))
        assertNull(tap("unknown", "https://promo.example/x"))
        // A message not from a push (no fcm_key) is not acted on.
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("action", "open_url").putExtra("data", "https://promo.example/y"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        // The same action with fcm_key and a non-empty url opens InsWebViewActivity. So only the
        // missing key kept the intent before it from acting.
        assertEquals(InsWebViewActivity::class.java.name, tap("open_url", "https://promo.example/z")!!.component!!.className)
    }
}
