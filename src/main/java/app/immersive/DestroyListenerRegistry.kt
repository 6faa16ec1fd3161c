/*
 * Contract for adding and removing destroy callbacks; removeListener is only a default alias for
 * removeDestroyListener.
 */
package app.immersive

interface DestroyListenerRegistry {
    fun addDestroyListener(listener: DestroyListener)

    fun removeDestroyListener(listener: DestroyListener)

    /** The same as [removeDestroyListener]. */
    fun removeListener(listener: DestroyListener) = removeDestroyListener(listener)
}
