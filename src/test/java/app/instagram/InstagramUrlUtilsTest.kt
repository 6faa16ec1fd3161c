package app.instagram

import android.app.Application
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
}
