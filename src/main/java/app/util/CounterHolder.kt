/*
 * Keeps one process-wide mutable counter that stays zero until a caller changes it.
 */
package app.util

class CounterHolder
{
    companion object {
        var counter = 0
    }
}
