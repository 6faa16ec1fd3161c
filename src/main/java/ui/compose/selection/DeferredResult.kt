/*
 * Deferred computation whose kind picks what invoke does with the wrapped value. It packs a pair
 * of ints, lists a handshake's peer certificates, checks a file's extension, or builds a parse log
 * line. Any other kind is treated as a failed response.
 */
package ui.compose.selection

import app.ins.parser.AppHelpers
import app.instagram.InstagramHelper
import java.security.cert.X509Certificate

class DeferredResult(
    private val value: Any?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> PackedValue(packInts(
                (value as PackedPair).first,
                value.second)
            )
            // Throws if the holder has no handshake yet.
            1 -> (value as HandshakeHolder).handshake!!.peerCertificates.map { it as X509Certificate }

            2 -> (value as AdLogSupplier)().let { file ->
                val extname = file.name.substringAfterLast('.', "")
                // "data.preferences_pb" passes. A name with no dot gives an empty extension and
                // throws.
                if (extname != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match " +
                            "required extension for Preferences file: preferences_pb")
                }
                file
            }

            3 -> "SoldeDex:: NativeNoLogin3 parse complete: ${AppHelpers.describeResponse((value as InstagramHelper).result)}"
            else -> "SoldeDex:: fail parse: body: ${(value as FailedResponse).body?.string()}"
        }
    }
}
