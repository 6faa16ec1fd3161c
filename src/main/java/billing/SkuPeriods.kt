/*
 * Sorts store products by kind: each check compares one SkuDetails field with a fixed code,
 * ignoring case, and the top-level functions below forward to the object.
 */
package billing

import com.android.billingclient.api.SkuDetails

/**
 * What kind of product a store product is, by its subscription period (ISO 8601) and type.
 */
object SkuPeriods {
    @JvmStatic
    fun isWeeklySku(details: SkuDetails): Boolean = "P1W".equals(details.subscriptionPeriod, ignoreCase = true)

    @JvmStatic
    fun isMonthlySku(details: SkuDetails): Boolean = "P1M".equals(details.subscriptionPeriod, ignoreCase = true)

    @JvmStatic
    fun isSixMonthSku(details: SkuDetails): Boolean = "P6M".equals(details.subscriptionPeriod, ignoreCase = true)

    /**
     * Exact match only: P12M is not yearly and P2W is not weekly, and a null period gives false.
     */
    @JvmStatic
    fun isYearlySku(details: SkuDetails): Boolean = "P1Y".equals(details.subscriptionPeriod, ignoreCase = true)

    /** A one-time (in-app) product. */
    @JvmStatic
    fun isInAppSku(details: SkuDetails): Boolean = "inapp".equals(details.type, ignoreCase = true)
}

fun isWeeklySku(details: SkuDetails): Boolean = SkuPeriods.isWeeklySku(details)

fun isMonthlySku(details: SkuDetails): Boolean = SkuPeriods.isMonthlySku(details)

fun isYearlySku(details: SkuDetails): Boolean = SkuPeriods.isYearlySku(details)
