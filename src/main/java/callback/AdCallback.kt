package callback

/**
 * Told when the banner of a container becomes visible or hidden.
 */
interface AdCallback {
    fun onVisibilityChanged(visible: Boolean)
}
