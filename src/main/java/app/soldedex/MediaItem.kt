package app.soldedex

import app.pridatix.BaseParser

/**
 * A parser-chain log message, built only when the logger writes it. Case 1: a parser of the chain
 * starts handling a link.
 */
class MediaItem(private val value: Any?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            1 -> "FbdParser:: " + ((value as? BaseParser<*>)?.tag ?: value) + " handle start"
            else -> value.toString()
        }
    }
}
