package selnevia.instagram.video.downloader.photo.main

import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.dialog.parse.ParseDialog
import app.ui.postselect.ParseSelectDialog
import app.util.CommonPrefs
import host.media.LocalMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import server.instagram.LocalInstagramServer.Post
import start.LocalInstagram
import java.time.Duration

// With "Select before downloading" on, a post of several items opens the select dialog; what the user unticks is not saved.
@RunWith(RobolectricTestRunner::class)
class SelectBeforeDownloadTest {

    @get:Rule
    val instagram = LocalInstagram()

    private fun pass(until: () -> Boolean) {
        for (second in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
        }
    }

    @Test
    fun untickedItemIsNotSaved() {
        val store = Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        val items = listOf(Post("CtestSet1_1", "someone", "", false, false, ByteArray(100)),
            Post("CtestSet1_2", "someone", "", false, false, ByteArray(200)), Post("CtestSet1_3", "someone", "", true, false, ByteArray(300)))
        instagram.server.add(Post("CtestSet1", "someone", "three", false, false, items[0].media), items)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CommonPrefs.putBoolean2(main, "select_show_key", true, true)
        // The user closes the first start's guide, which the dialogs would otherwise wait behind, and opens the link.
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
        main.launchHelper!!.openLink("https://www.instagram.com/p/CtestSet1/", "", true)

        var select: ParseSelectDialog? = null
        pass { select = main.supportFragmentManager.fragments.filterIsInstance<ParseSelectDialog>().firstOrNull(); select != null }
        val list = select!!.binding.rvMain
        assertEquals(3, list.adapter!!.itemCount)
        // The parse's progress dialog has closed and stays closed under the select dialog.
        assertFalse(ShadowDialog.getShownDialogs().any { it is ParseDialog && it.isShowing })
        // The user unticks the first photo and taps Download: the other photo and the video are saved.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        select!!.binding.tvDownload.performClick()
        val sizes = { store.saved().map { it.substringAfter("(").removeSuffix(")") }.sorted() }
        pass { sizes() == listOf("200 bytes", "300 bytes") }
        assertEquals(listOf("200 bytes", "300 bytes"), sizes())
    }
}
