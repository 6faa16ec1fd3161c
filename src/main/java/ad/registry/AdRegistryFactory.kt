package ad.registry

import ad.provider.AdProvider
import ad.provider.BaseAd

/** Makes the registry of a set of ad providers. */
interface AdRegistryFactory {
    fun create(adPlatforms: Map<String, AdProvider<out BaseAd>>): AdRegistry
}
