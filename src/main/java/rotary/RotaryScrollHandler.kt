package rotary

import app.reports.ReportsListener

/**
 * A [Modifier.Node] that wants to handle rotary scroll input.
 */
interface RotaryScrollHandler : ReportsListener {
    /**
     * Invoked on a rotary scroll event. Returns true if the event was consumed.
     */
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean

    /**
     * Invoked on a rotary scroll event ahead of [onRotaryScroll]. Returns true if the event was consumed.
     */
    fun onPreRotaryScroll(event: RotaryScrollEvent): Boolean
}
