package selnevia.instagram.video.downloader.photo.main

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import app.binding.InputBarBaseBinding
import app.core.ViewUtils2
import app.dialog.HomeFragment
import app.download.task.DownloadTasks
import app.parse.ParseHub
import app.util.CommonPrefs
import com.synerix.android.downloads.db.MediaInfoDatabase2
import host.media.LocalMediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.instagram.LocalInstagramServer
import start.LocalInstagram

// A post link typed into home's link-input dialog is parsed from the (local) Instagram page and its video saved.
@RunWith(RobolectricTestRunner::class)
class OpenLinkTest {

    @get:Rule
    val instagram = LocalInstagram()
    private val server get() = instagram.server

    @Test
    fun postLinkIsParsedAndItsVideoSaved() {
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        val bytes = ByteArray(4096) { it.toByte() }
        val post = server.add(LocalInstagramServer.Post("CtestVideo1", "someone", "a caption", true, false, bytes))
        val link = "https://www.instagram.com/p/CtestVideo1/"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The home's link-input dialog (as its "open input" click shows it): the link typed, Download tapped.
        val input = HomeFragment(main)
        ViewUtils2.showDialogSafely(input, main)
        shadowOf(Looper.getMainLooper()).idle()
        val bar = input.binding as InputBarBaseBinding
        bar.inputField.setText(link)
        bar.btnDownload.performClick()

        val saved = instagram.savedBytes(main, link)
        assertEquals(server.mediaUrl(post), ParseHub.postCache[link]!!.nodes!![0].mediaUrl)
        assertNotNull(MediaInfoDatabase2.getInstance(main).linkInfoDao().getBySource(link))
        assertArrayEquals(bytes, saved)
        // The finished download is posted to home's lists and counted for the rating prompt.
        assertEquals(link, DownloadTasks.completedTask.value!!.mediaInfo.source)
        assertEquals(1, CommonPrefs.getIntOrZero(main, "download_success_times"))
    }

    /** A link copied in another app while home was away is parsed when home's window has focus again. */
    @Test
    fun linkCopiedWhileAwayIsParsedOnReturn() {
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        val bytes = ByteArray(2048) { (it * 3).toByte() }
        server.add(LocalInstagramServer.Post("CtestAway1", "someone", "a caption", false, false, bytes))
        val link = "https://www.instagram.com/p/CtestAway1/"
        RuntimeEnvironment.getApplication().getSharedPreferences("common_sp", 0).edit().putInt("start_up_times", 2)
            .putBoolean("show_language_select", false).putBoolean("first_change_sd_card", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true)
        home.windowFocusChanged(false).pause().stop()
        home.get().getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", link))
        home.restart().resume().windowFocusChanged(true)

        assertArrayEquals(bytes, instagram.savedBytes(home.get(), link))
    }
}
