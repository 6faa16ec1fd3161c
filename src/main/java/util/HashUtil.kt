package util

/**
 * Text helpers of the parse reports.
 */
object HashUtil {

    /** A builder holding [prefix], [value] and [suffix], e.g. wrap(404, "[", "]") gives "[404]". */
    fun wrap(value: Any?, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }
}
