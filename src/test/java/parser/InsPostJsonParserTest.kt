/*
 * Parses one post item of media_type 2 that has one cover candidate and one video version. It then
 * checks the single node the parser yields: its media url is the video's and its display url is
 * the cover's.
 */
package parser

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsPostJsonParserTest {

    /** A single-video post keeps its cover picture as the video node's display url. */
    @Test
    fun videoPostKeepsItsCover() {
        // The cover sits under image_versions2.candidates and the video under video_versions, with
        // one entry each.
        val item = JSONObject("""{"pk":"1","id":"1_5","media_type":2,"user":{"username":"river_walks"},
            "image_versions2":{"candidates":[{"url":"https://media.example/cover.jpg"}]},
            "video_versions":[{"url":"https://media.example/clip.mp4"}]}""")
        // single() throws unless the parser yields exactly one node.
        val node = InsPostJsonParser.parseInstagramPost(item)!!.nodes!!.single()
        assertEquals("https://media.example/clip.mp4", node.mediaUrl)
        assertEquals("https://media.example/cover.jpg", node.displayUrl)
    }
}
