package app.adapter

/**
 * A log line's builder begun as prefix, value, suffix, for the caller to append more to. For
 * example (5, "offset: ", ", total: ") gives "offset: 5, total: ".
 */
fun startBuilder(value: Long, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)
