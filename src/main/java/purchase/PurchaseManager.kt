package purchase

import android.net.Uri
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.synerix.android.appcontext.AppContextHolder
import events.EventBus
import installreferrer.InstallReferrerMgr

/**
 * The purchase side as the receipt check reaches it: its settings, its logger and the agent that holds the billing
 * client and the install's UTM data.
 */
object PurchaseManager {

    /** Settings of the purchase side. */
    class Config {
        /** Extra fields sent with every receipt; set by the app. */
        var extraReceiptParams: (() -> Map<String, Any?>)? = null
    }

    /** The billing client and the install's UTM data. */
    object Agent {
        fun billingClient(): BillingClient = BillingManager.getInstance().billingClient

        val utmStore: UtmStore = UtmStore()
    }

    private val config = Config()

    fun config(): Config = config

    fun analytics() = EventBus.instance.also { it.tag("Purchase") }

    fun agent(): Agent = Agent
}

/** The UTM fields of the install, read from the Play install referrer. */
class UtmInfo(private val fields: Map<String, String>) {
    fun toMap(): Map<String, String> = fields
}

/** Reads the install's UTM fields from the install referrer (e.g. "utm_source=google&utm_campaign=x&gclid=y"). */
class UtmStore {
    suspend fun readUtmInfo(): UtmInfo? {
        val context = AppContextHolder.applicationContext ?: return null
        val referrer = InstallReferrerMgr(context).getReferrerUrl()
        if (referrer.isNullOrEmpty()) return null
        val fields = referrer.split('&').mapNotNull { pair ->
            val key = pair.substringBefore('=', "")
            if (key.isEmpty()) null else Uri.decode(key) to Uri.decode(pair.substringAfter('='))
        }.toMap()
        return UtmInfo(fields)
    }
}
