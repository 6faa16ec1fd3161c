/*
 * Zero-argument function that returns a fresh PackedValue of zero on each call.
 */
package ui.compose.selection

object EmptyResultProvider : Function0<Any?> {
    override fun invoke(): Any {
        return PackedValue(0L)
    }
}
