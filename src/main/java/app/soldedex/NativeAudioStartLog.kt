/*
 * Fixed log line marking the start of a NativeAudio parse.
 */
package app.soldedex

class NativeAudioStartLog : Function0<Any?> {
    override operator fun invoke(): Any = "SoldeDex:: NativeAudio parse start..."
}
