package app.net

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request bodies of the app's backend calls. */
object HttpBody {
    fun create(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)

    /** The same with a lazily built media type (InstagramRequests.jsonMediaType). */
    fun create(content: String, contentType: Lazy<MediaType?>): RequestBody = create(content, contentType.value)
}
