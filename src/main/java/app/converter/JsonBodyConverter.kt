package app.converter

import Je.G_2
import java.io.IOException
import kotlin.reflect.KType

class JsonBodyConverter<E>(private val kType: KType) : Converter<G_2?, E?> {
    @Throws(IOException::class)
    override fun convert(value: G_2?): E? = if (value == null) null else value.use { responseBody ->
        val decodedText = responseBody.string() ?: return@use null
        json.a(decodedText, C.K_2.p(Be.a_2.d.b, kType)) as E
    }

    companion object {
        private val json: Be.a_2 = A.a_2.c {
            c = true
            a = true
            b = false
            e = true
        }
    }
}
