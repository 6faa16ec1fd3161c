package selnevia.instagram.video.downloader.photo.main

import android.os.Looper
import app.dialog.LoginVipDialog
import app.parse.DownloadTypeEnum
import app.parse.ParseHub
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.instagram.LocalInstagramServer
import start.LocalInstagram
import java.time.Duration

// Links that parse to nothing: text that is no link is not parsed; an Instagram link whose page
// holds no media, or a private post's link, ends in the login/VIP prompt (not logged in).
@RunWith(RobolectricTestRunner::class)
class ParseFailTest {

    @get:Rule
    val instagram = LocalInstagram()
    private val server get() = instagram.server

    private fun MainActivity.prompt(link: String): LoginVipDialog {
        assertTrue(launchHelper!!.openLink(link, "", true))
        for (second in 0 until 20) {
            val dialog = supportFragmentManager.fragments.filterIsInstance<LoginVipDialog>().firstOrNull { it.source == link }
            if (dialog != null) return dialog
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no login/VIP prompt for $link")
    }

    @Test
    fun linksThatParseToNothingEndInTheLoginOrVipPrompt() {
        server.add(LocalInstagramServer.Post("CnoMedia01", "someone", "", false, true, ByteArray(0)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The user closes the first start's guide, which the prompts would otherwise wait behind.
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }

        assertFalse(main.launchHelper!!.openLink("not a link", "", true))

        val empty = main.prompt("https://www.instagram.com/p/CnoMedia01/")
        assertEquals(DownloadTypeEnum.PARSE_FAIL, ParseHub.parseResults.value!!.second)
        assertFalse(empty.isUnlock)

        // A key of 38 or more characters marks a private post: the no-login parse is skipped.
        val private = main.prompt("https://www.instagram.com/p/" + "A".repeat(38) + "/")
        assertTrue(private.isUnlock)
    }
}
