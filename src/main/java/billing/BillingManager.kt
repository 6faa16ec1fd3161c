package billing

import com.android.billingclient.api.BillingClient
import events.EventBus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The billing side of the purchase manager: the store client purchase flows are launched with.
 */
abstract class BillingManager {
    abstract val billingClient: BillingClient

    /** Whether a purchase flow was launched (set once the store reports the launch went through). */
    @JvmField
    val billingFlowState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        /** The companion itself, for Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        /** The purchase side, as the settings card reads it. */
        @JvmField
        val store: purchase.PurchaseStore = purchase.PurchaseStore

        /** The billing logger. */
        @JvmStatic
        fun getDispatcher() = EventBus.instance.also { it.tag("BillingClient:app") }
    }
}
