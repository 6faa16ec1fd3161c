/*
 * Provider keeps its Source; its nested factory builds plain Providers, and all factory instances
 * are equal and hash alike.
 */
package provider

import reward.RewardState

open class Provider(
    val source: Source, state: RewardState
) {

    class DefaultProviderFactory : ProviderFactory {
        override fun create(source: Source, state: RewardState): Provider {
            return Provider(source, state)
        }

        override fun equals(other: Any?): Boolean = other is DefaultProviderFactory

        override fun hashCode(): Int = DefaultProviderFactory::class.java.hashCode()
    }

}
