/*
 * Holds a static composition local of any type, defaulting to null.
 */
package app.download.callback

import androidx.compose.runtime.staticCompositionLocalOf

object SizeSaverHolder {

    val sizeSaver = staticCompositionLocalOf<Any?> { null }
}
