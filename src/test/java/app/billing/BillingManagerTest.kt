package app.billing

import example.purchase.LocalPurchaseServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseHelper

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    /**
     * The entitlement refresh that ends a purchase answers the paywall that waits on it (its callback gets the VIP
     * state, here not VIP from the purchase backend) and ends its loading state: the app set the manager's listener.
     */
    @Test
    fun entitlementRefreshAnswersTheWaitingPaywall() {
        LocalPurchaseServer.start().use {
            var answer: Boolean? = null
            PurchaseHelper.pendingCallback = { answer = it }
            PurchaseHelper.loadingState.value = true

            runBlocking { BillingManager.getInstance().refreshEntitlements(true) }

            assertEquals(false, answer)
            assertNull(PurchaseHelper.pendingCallback)
            assertFalse(PurchaseHelper.loadingState.value)
        }
    }
}
