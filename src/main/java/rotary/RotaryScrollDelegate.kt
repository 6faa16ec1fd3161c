/*
 * A Compose modifier node for rotary input that consumes no events: both handlers return false,
 * letting scrolls pass.
 */
package rotary

import app.dispatch.DispatchHost
import androidx.compose.ui.Modifier

class RotaryScrollDelegate : RotaryScrollHandler, Modifier.Node() {
    var scrollTarget: DispatchHost.Target? = null

    override fun onPreRotaryScroll(event: RotaryScrollEvent): Boolean {
        return false
    }

    override fun onRotaryScroll(event: RotaryScrollEvent): Boolean {
        return false
    }
}
