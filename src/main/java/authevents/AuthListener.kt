package authevents

import android.os.Bundle

/** Receives the billing events BillingDataSource logs through AuthClient.listener. */
interface AuthListener {
    fun logEvent(name: String, params: Bundle)
}
