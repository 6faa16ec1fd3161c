package provider

import reward.RewardState

interface ProviderFactory {
    fun create(source: Source, state: RewardState): Provider

    companion object {
        /**
         * A default [ProviderFactory] that creates a plain [Provider].
         */
        @JvmField
        val DEFAULT_FACTORY: ProviderFactory = Provider.DefaultProviderFactory()
    }
}
