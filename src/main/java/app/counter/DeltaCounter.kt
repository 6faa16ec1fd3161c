/*
 * Holds one mutable Int count, starting at zero.
 */
package app.counter

internal data class DeltaCounter(var count: Int = 0)
