package ad.provider

/**
 * Access to an ad a provider of the unit cache holds, for callers that pass the provider.
 */
object CachedAd {
    /**
     * [AdProvider.getAd] of [provider] at [placement] (the default placement when null). Bit 2 of
     * [flags] leaves preload at its default (on), so a load starts when no ad is ready; without it
     * only an ad already loaded is returned.
     */
    @JvmStatic
    fun load(provider: AdProvider<out BaseAd>, placement: String?, flags: Int): BaseAd? =
        provider.getAd(placement ?: "", preload = flags and 2 != 0)
}
