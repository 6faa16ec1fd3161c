/*
 * Gives buildMediaInfo a plain map with an sdUrl and a one-entry ratioUrls list. It checks that
 * the one media group holds both videos in order, with the quality label read as a number.
 */
package quaneza.parser

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaMapParserTest {

    /** The parse server's ratioUrls list (maps, as the callable's answer decodes) adds each quality. */
    @Test
    fun ratioUrlsListAddsItsVideos() {
        // ratioUrls entries are maps, the shape a decoded callable answer has.
        val result = MediaMapParser.buildMediaInfo(mapOf(
            "sdUrl" to "https://video.example/sd.mp4",
            "ratioUrls" to listOf(mapOf("quality" to "1080p", "videoUrl" to "https://video.example/1080.mp4")),
        ))
        val media = result.mediaList!!.single().mediaList!!
        // The sdUrl entry comes first, then the 1080p entry from ratioUrls.
        assertEquals(listOf("https://video.example/sd.mp4", "https://video.example/1080.mp4"), media.map { it.downloadUrl })
        // The label "1080p" becomes the quality value 1080.
        assertEquals(1080, media.last().qualityValue)
    }
}
