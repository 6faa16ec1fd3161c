/*
 * Holds one entitlement as Gson maps it from its JSON keys, along with checks and adjusters for
 * its expiry. A lifetime entitlement has expiresDateMs equal to 0. Validity is measured against
 * System.currentTimeMillis at the moment of each call, so results change as the clock moves. Every
 * adjuster returns a new instance made with the data class copy and leaves the receiver unchanged.
 */
package com.synerix.android.purchase2.data.entity.entitlement

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.google.gson.annotations.SerializedName
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

@Keep
data class EntitlementsBean(
    @SerializedName("entitlement_id")
    val entitlementId: String,
    @SerializedName("expires_date_ms")
    val expiresDateMs: Long = Long.MIN_VALUE,
    @SerializedName("purchase_date_ms")
    val purchaseDateMs: Long = 0,
    @SerializedName("product_identifier")
    val productIdentifier: String,
    @SerializedName("is_in_trial_period")
    val isInTrialPeriod: Boolean = false,
    val environment: String? = null,
    @SerializedName("payment_state")
    val paymentState: Int = -1,
    @SerializedName("auto_renew")
    val autoRenew: Boolean = false,
    @SerializedName("original_transaction_id")
    val originalTransactionId: String = "",
    @SerializedName("transaction_id")
    val transactionId: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    val expiredFromServe: Boolean = false,
) {

    fun extendExpireTimeIfExpired(duration: Duration): EntitlementsBean {
        if (isExpired()) {
            // An expired entry is first re-based to the current time, so the extension counts from
            // now rather than from the old expiry. For example, an entry that expired at 1,000,
            // with now at 5,000 and a one-minute duration, gives 65,000.
            return copy(expiresDateMs = System.currentTimeMillis()).extendDuration(duration)
        }
        return this
    }

    fun hasPaymentIssue(): Boolean = paymentState == 0

    fun isPremium(): Boolean {
        return entitlementId == "premium"
    }

    fun isAdFree(): Boolean {
        return entitlementId.contains("ad_free")
    }

    fun isLifetime(): Boolean {
        // 永久购买的 entitlements 的 end date 数值为 0
        return expiresDateMs == 0L
    }

    /**
     * 是否有效期内
     * -> 永久
     * -> 没过期
     */
    fun isValid(): Boolean {
        // The default expiry of Long.MIN_VALUE makes this false, because it is neither 0 nor later
        // than the current time.
        return isLifetime() || expiresDateMs > System.currentTimeMillis()
    }

    /**
     * 不在有效期
     */
    fun isExpired(): Boolean {
        return !isValid()
    }

    fun ensureServeExpired(): EntitlementsBean {
        return copy(expiredFromServe = isExpired())
    }

    fun extendDuration(duration: Duration): EntitlementsBean {
        if (isLifetime()) {
            return this
        }
        val added = expiresDateMs + duration.inWholeMilliseconds
        return copy(expiresDateMs = added)
    }

    fun adjustExpiredTime(): EntitlementsBean {
        var newExpiredDateMs = expiresDateMs
        // Only positive expiries get the extra minute, so lifetime (0) and the negative default
        // stay unchanged. The expired flag is then recomputed from the shifted time.
        if (newExpiredDateMs > 0) {
            newExpiredDateMs += 1.minutes.inWholeMilliseconds
        }
        return copy(expiresDateMs = newExpiredDateMs).ensureServeExpired()
    }

    fun getSortWeightByExpireTime(): Long {
        if (isLifetime()) {
            // 永久订阅权重最大
            return Long.MAX_VALUE
        }
        return expiresDateMs
    }

    fun getTimeSincePurchase(): Long {
        return System.currentTimeMillis() - purchaseDateMs
    }

    /**
     * 验证有效性通过且是同一次订阅购买
     */
    fun hasValidEntitlementOfPurchase(purchase: Purchase) =
        isValid() && originalTransactionId == purchase.orderId

    /**
     * Account hold and grace period both require paymentState 0 and differ only in whether the
     * entitlement is still valid.
     */
    fun isAccountHold() = !isLifetime() && isExpired() && hasPaymentIssue()

    fun isInGracePeriod() = !isLifetime() && isValid() && hasPaymentIssue()
}
