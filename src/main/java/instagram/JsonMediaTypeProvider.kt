/*
 * Supplies the JSON media type on demand to InstagramRequests.jsonMediaType, yielding null if
 * parsing fails.
 */
package instagram

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

object JsonMediaTypeProvider : Function0<MediaType?> {
    override fun invoke(): MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
}
