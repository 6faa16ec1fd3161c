package adplatform.impl

import ad.provider.AdProvider
import ad.provider.BaseAd

/**
 * The ad providers kept per ad unit id, each under the placement it serves. [AdPlatformImpl]
 * looks here before its static units; a unit with no entry falls back to them.
 */
class AdUnitCache {
    private val units = LinkedHashMap<String, LinkedHashMap<String, AdProvider<out BaseAd>>>()

    /** Keeps [provider] for [adUnitId] at [placement], replacing one kept there before. */
    @Synchronized
    fun put(adUnitId: String, placement: String, provider: AdProvider<out BaseAd>) {
        units.getOrPut(adUnitId) { LinkedHashMap() }[placement] = provider
    }

    /** The unit ids that have providers, in the order they were first kept. */
    @Synchronized
    fun ids(): List<String> = units.keys.toList()

    /** The first provider kept for [adUnitId], or null. */
    @Synchronized
    fun find(adUnitId: String): AdProvider<out BaseAd>? = units[adUnitId]?.values?.firstOrNull()

    /** The provider kept for [adUnitId] at [placement], else the unit's first one, or null. */
    @Synchronized
    fun find(adUnitId: String, placement: String): AdProvider<out BaseAd>? {
        val providers = units[adUnitId] ?: return null
        return providers[placement] ?: providers.values.firstOrNull()
    }

    /** Every provider kept for [adUnitId]; empty when there is none. */
    @Synchronized
    fun getCachedAds(adUnitId: String): List<AdProvider<out BaseAd>> =
        units[adUnitId]?.values?.toList().orEmpty()
}
