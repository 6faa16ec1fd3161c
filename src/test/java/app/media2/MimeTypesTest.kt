package app.media2

import org.junit.Assert.assertEquals
import org.junit.Test

// The type a saved file is registered under in the media store comes from its extension.
class MimeTypesTest {

    @Test
    fun theExtensionNamesTheTypeInAnyCaseElseTheDefault() {
        assertEquals("video/mp4", MimeTypes.getMimeType("reel_123.MP4", "*/*"))
        assertEquals("image/jpeg", MimeTypes.getMimeType("post.v2.jpg", "*/*"))
        assertEquals("audio/aac", MimeTypes.getMimeType("song.unknown", "audio/aac"))
        assertEquals("*/*", MimeTypes.getMimeType("no_extension", "*/*"))
    }

    @Test
    fun aWmvFileIsAVideo() {
        assertEquals("video/x-ms-wmv", MimeTypes.getMimeType("clip.wmv", "*/*"))
    }
}
