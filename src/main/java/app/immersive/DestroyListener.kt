/*
 * Single-method callback fired on destruction; as a fun interface, a lambda can implement it.
 */
package app.immersive

fun interface DestroyListener {
    fun onDestroy()
}
