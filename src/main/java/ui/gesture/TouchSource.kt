package ui.gesture

import androidx.compose.ui.Modifier

/**
 * 提供 [TouchHost.Listener] 的 [Modifier.Element]。
 */
interface TouchSource : Modifier.Element {
    /**
     * Implementations return the listener that handles touch input for this element.
     */
    fun getTouchListener(): TouchHost.Listener
}
