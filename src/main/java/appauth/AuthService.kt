package appauth

import android.os.Bundle

/** The service AuthClient reports purchase events to (App passes its PurchaseEventTracker). */
interface AuthService {
    fun logEvent(s: String, bundle: Bundle)
}
