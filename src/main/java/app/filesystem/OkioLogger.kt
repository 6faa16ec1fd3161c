/*
 * Exposes a shared java.util.logging Logger named okio.Okio as a static field.
 */
package app.filesystem

import java.util.logging.Logger

internal object OkioLogger {
    @JvmField
    val logger = Logger.getLogger("okio.Okio")
}
