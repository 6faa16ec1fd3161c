/*
 * Holds one process-wide mutable integer with plain, unsynchronized get and set.
 */
package app.media2

object GlobalCounter {
    var counter: Int = 0
        get() = field
        set(value) {
            field = value
        }
}
