/*
 * Fixed log line SoldeDex posts when no media id could be taken from the URL.
 */
package app.soldedex

class MediaIdNullLog : Function0<Any?> {
    override operator fun invoke(): Any = "SoldeDex:: startParse: mediaId is null"
}
