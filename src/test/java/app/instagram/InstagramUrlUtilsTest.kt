package app.instagram

import android.app.Application
import app.instagram.fetch.InsRequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstagramUrlUtilsTest {

    /** A pasted link is matched by kind before it is parsed; a story link is never taken for a post. */
    @Test
    fun aPastedLinkIsMatchedByKindAndGivesItsMediaId() {
        assertTrue(InstagramUrlUtils.isPostUrl("https://www.instagram.com/p/CxYz123/"))
        assertTrue(InstagramUrlUtils.isStoryUrl("https://www.instagram.com/stories/someone/3141592653589793/"))
        assertFalse(InstagramUrlUtils.isPostUrl("https://www.instagram.com/stories/someone/3141592653589793/"))
        assertEquals("CxYz123", InstagramUrlUtils.extractMediaId("https://www.instagram.com/p/CxYz123?igsh=abc"))
        assertNull(InstagramUrlUtils.extractMediaId("https://www.instagram.com/p/CxYz123"))
    }

    /** The no-login request of a shared post link (a query after its slash) asks for the post's captioned embed page. */
    @Test
    fun aSharedPostLinkAsksForItsEmbedPage() {
        val request = InsRequestBuilder.buildInstagramRequest("https://www.instagram.com/p/CxYz123/?igsh=abc")
        assertEquals("https://www.instagram.com/p/CxYz123/embed/captioned/?igsh=abc", request.url.toString())
    }
}
