/*
 * Decodes an HTTP response body as JSON into the type described by kType and closes the body
 * afterwards; a null body yields null.
 */
package app.converter

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import java.io.IOException
import kotlin.reflect.KType

class JsonBodyConverter<E>(private val kType: KType) : Converter<ResponseBody?, E?> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): E? = if (value == null) null else value.use { responseBody ->
        val decodedText = responseBody.string() ?: return@use null
        json.decodeFromString(Json.Default.serializersModule.serializer(kType), decodedText) as E
    }

    companion object {
        /**
         * Shared lenient settings: unknown keys are skipped, defaults are written, nulls need not
         * be explicit, and maps with non-primitive keys are allowed.
         */
        private val json: Json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            allowStructuredMapKeys = true
        }
    }
}
