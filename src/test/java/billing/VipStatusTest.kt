/*
 * Checks how VipStatus.updateEntitlements sets isPurchased from a list of EntitlementsBean. Each
 * call replaces the previous state, as the empty list turning it off shows.
 */
package billing

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
class VipStatusTest {

    /** Only a lifetime or unexpired entitlement makes the user VIP; an expired one extended from now is valid again. */
    @Test
    fun onlyAValidEntitlementCountsAsPurchased() {
        val expired = EntitlementsBean("premium", expiresDateMs = System.currentTimeMillis() - 1_000, productIdentifier = "vip_month")
        VipStatus.updateEntitlements(listOf(expired))
        assertFalse(VipStatus.isPurchased)
        // An expiry of 0 counts as no expiry (the lifetime product), so one such entitlement makes
        // the user VIP even beside an expired one.
        VipStatus.updateEntitlements(listOf(expired, EntitlementsBean("premium", expiresDateMs = 0L, productIdentifier = "vip_life")))
        assertTrue(VipStatus.isPurchased)
        VipStatus.updateEntitlements(emptyList())
        assertFalse(VipStatus.isPurchased)
        assertTrue(expired.extendExpireTimeIfExpired(3.days).isValid())
    }
}
