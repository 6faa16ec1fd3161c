package selnevia.instagram.video.downloader.photo.main

import android.webkit.CookieManager
import host.media.LocalMediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.instagram.LocalInstagramServer
import start.LocalInstagram

// Story, highlight and audio links are parsed from the (local) Instagram API and their media saved.
@RunWith(RobolectricTestRunner::class)
class StoryLinkTest {

    @get:Rule
    val instagram = LocalInstagram()
    private val server get() = instagram.server

    private fun MainActivity.save(link: String): ByteArray {
        launchHelper!!.openLink(link, "", true)
        return instagram.savedBytes(this, link)
    }

    @Test
    fun storyHighlightAndAudioLinksAreSaved() {
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        server.add(LocalInstagramServer.User("lake_days", "5200000001", "Lake Days", false, null))
        val story = server.add(LocalInstagramServer.Story("3200000000000000001", "lake_days", false, null, null, ByteArray(300) { 1 }))
        val item = server.add(LocalInstagramServer.Story("3200000000000000002", "lake_days", true, "17800000000000001", "Boats", ByteArray(500) { 2 }))
        val audio = server.add(LocalInstagramServer.Audio("620000000000001", "Lake Song", "lake_days", ByteArray(400) { 3 }))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Logged out, an audio link is parsed from its page's token and the clips music answer.
        assertArrayEquals(audio.media, main.save("https://www.instagram.com/reels/audio/620000000000001/"))
        // Stories need a login: the browser's session cookie.
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "ds_user_id=5200000001")
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=5200000001%3Alocal")
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "csrftoken=local")
        assertArrayEquals(story.media, main.save("https://www.instagram.com/stories/lake_days/3200000000000000001/?igsh=a"))
        // A highlight link names the highlight: its reel's items, the cover item when the link names none.
        assertArrayEquals(item.media, main.save("https://www.instagram.com/stories/highlights/17800000000000001/"))
    }
}
