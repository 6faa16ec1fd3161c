/*
 * Sets up the media provider under authority "media", adds a Facebook video to the rule's local
 * server, and opens its link through home's launch helper. The bytes saved for that link must
 * equal the video's media. The provider has to exist before openLink runs, or the save has nowhere
 * to go.
 */
package selnevia.instagram.video.downloader.photo.main

import host.media.LocalMediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.instagram.LocalInstagramServer
import start.LocalInstagram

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
        assertArrayEquals(video.media, instagram.savedBytes(main, link))
    }
}
