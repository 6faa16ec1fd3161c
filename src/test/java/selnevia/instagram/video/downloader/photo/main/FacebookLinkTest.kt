package selnevia.instagram.video.downloader.photo.main

import android.net.Uri
import android.os.Looper
import com.liulishuo.okdownload.core.cause.EndCause
import com.synerix.android.downloads.db.MediaInfoDatabase2
import host.media.LocalMediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.instagram.LocalInstagramServer
import start.LocalInstagram
import java.time.Duration

// A Facebook video link is parsed from its (local) page by the app's Facebook client parser and the video saved.
@RunWith(RobolectricTestRunner::class)
class FacebookLinkTest {

    @get:Rule
    val instagram = LocalInstagram()

    @Test
    fun facebookVideoLinkIsSaved() {
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        val video = instagram.server.add(LocalInstagramServer.FacebookVideo("700000000000009", "lake.films", "oars", ByteArray(600) { 4 }))
        val link = "https://www.facebook.com/lake.films/videos/700000000000009/"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.launchHelper!!.openLink(link, "", true)
        val db = MediaInfoDatabase2.getInstance(RuntimeEnvironment.getApplication())
        fun saved() = db.mediaInfoDao().queryBySource(link).firstOrNull { it.endCause == EndCause.COMPLETED.ordinal }
        for (second in 0 until 40) {
            if (saved() != null) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertArrayEquals(video.media, LocalMediaStore.fileOf(main, Uri.parse(saved()!!.localFilePath)).readBytes())
    }
}
