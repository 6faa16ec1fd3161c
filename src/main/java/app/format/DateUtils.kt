package app.format

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date texts and the payload encoding of the parse server's signed requests.
 */
object DateUtils {

    /** [date] in [pattern], in UTC (the signature's "Z" times). */
    fun format(pattern: String, date: Date): String {
        return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }

    /** Encodes a request payload (a map of plain values) as a JSON text. */
    val payloadEncoder: PayloadEncoder = PayloadEncoder()

    class PayloadEncoder {
        private val gson = Gson()

        fun encode(value: Any?): String = gson.toJson(value)
    }
}
