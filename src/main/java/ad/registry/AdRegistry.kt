package ad.registry

import ad.provider.AdProvider
import ad.provider.BaseAd

/**
 * The ad providers by ad unit id, with the [factory] that made this registry (and makes the next
 * one when the set changes).
 */
class AdRegistry(
    val adPlatforms: Map<String, AdProvider<out BaseAd>>,
    val factory: AdRegistryFactory,
)
