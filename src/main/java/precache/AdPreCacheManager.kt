package precache

import java.util.concurrent.CopyOnWriteArrayList
import loader.AdLoaderFactory

/**
 * Loads ads ahead of their use for the ad unit ids in [adUnitIds], with loaders from
 * [loaderFactory], for [adSource]; its listeners are in the callback registry.
 */
class AdPreCacheManager(val loaderFactory: AdLoaderFactory, val adSource: Any?) {
    /** A listener of the pre-cache manager's ad events. */
    interface Callback

    /** The listeners, each at most once. */
    class CallbackRegistry {
        val callbacks: MutableList<Callback> = CopyOnWriteArrayList()
    }

    /** The ad unit ids to keep loaded. */
    val adUnitIds: MutableList<String> = CopyOnWriteArrayList()

    private val callbackRegistry = CallbackRegistry()

    fun getCallbackRegistry(): CallbackRegistry = callbackRegistry
}
