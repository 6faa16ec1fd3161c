/*
 * A single-method listener that receives one boolean result.
 */
package app.util

interface BooleanCallback {
    fun onResult(value: Boolean)
}
