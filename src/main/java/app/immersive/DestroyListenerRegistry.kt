package app.immersive

/**
 * Registry for callbacks that run when the owning component is destroyed.
 */
interface DestroyListenerRegistry {
    fun addDestroyListener(listener: DestroyListener)

    fun removeDestroyListener(listener: DestroyListener)
}
