package adplatform.impl

/**
 * Work the platform runs once the ad SDK has started (on the main thread).
 */
fun interface ExpireAdsAction {
    fun invoke()
}
