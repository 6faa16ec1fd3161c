/*
 * Lazily built log line for the start of an Ins detection, listing url, from and extra.
 */
package app.soldedex

class InsDetectStartLog(
    val url: String,
    val from: String,
    val extra: String
) : Function0<Any?> {
    override operator fun invoke(): String = "SoldeDex:: InsDetect parse start... " +
            "url=" + url + ", " +
            "from=" + from + ", " +
            "extra=" + extra
}
