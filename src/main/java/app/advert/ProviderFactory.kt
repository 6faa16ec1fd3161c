/*
 * Builds an AdRegistry from the platform-to-provider map and passes itself as the registry's
 * factory.
 */
package app.advert

import ad.provider.AdProvider
import ad.provider.BaseAd
import ad.registry.AdRegistry
import ad.registry.AdRegistryFactory

class ProviderFactory : AdRegistryFactory {
    override fun create(
        adPlatforms: Map<String, AdProvider<out BaseAd>>
    ): AdRegistry {
        return AdRegistry(adPlatforms, this)
    }
}
