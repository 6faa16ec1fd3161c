/*
 * Gives NetworkConfig's lazily parsed JSON UTF-8 media type for request bodies.
 */
package ump.parse

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypeFactory : () -> MediaType {
    override fun invoke(): MediaType {
        return "application/json;charset=utf-8".toMediaType()
    }
}
