package app.media

import kotlin.jvm.internal.Ref

/** Log line of the uri a preview page plays; kind 1: the audio source picked for a link. */
class UriLogMessage(private val uri: Ref.ObjectRef<String?>, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "PreviewAdapter audio source: ${uri.element}"
        else -> "uri: ${uri.element}"
    }
}
