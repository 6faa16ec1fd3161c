package billing

import com.android.billingclient.api.BillingClient
import events.EventBus

/**
 * The billing side of the purchase manager: the store client purchase flows are launched with.
 */
abstract class BillingManager {
    abstract val billingClient: BillingClient

    companion object {
        /** The companion itself, for Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        /** The billing logger. */
        @JvmStatic
        fun getDispatcher() = EventBus.instance.also { it.tag("BillingClient:app") }
    }
}
