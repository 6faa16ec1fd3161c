/*
 * Disposal handle that removes one callback from a SelectionLayout's observers when its effect
 * leaves composition or restarts.
 */
package ui.compose.selection

import androidx.compose.runtime.DisposableEffectResult

class SelectionObserver(
    private val layout: SelectionLayout,
    private val observer: (SelectionState) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        layout.observers.remove(observer)
    }
}
