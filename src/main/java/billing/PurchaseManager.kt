package billing

import android.content.Context
import app.user.UserIdStore
import events.EventBus

/**
 * The purchase manager as the purchase SDK's parts name it: the billing manager with the purchase account.
 */
abstract class PurchaseManager : BillingManager() {
    /** The purchase account the store purchases are tagged with. */
    abstract val userInfo: UserIdStore

    companion object {
        /** The app context the purchase HTTP client keeps its cache in; set by the app at start. */
        @JvmField
        var app: Context? = null

        /** Called when the purchase HTTP client is built. */
        fun prepareClient() {
            EventBus.instance.debug { "prepareClient" }
        }
    }
}
