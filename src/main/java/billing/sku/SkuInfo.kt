/*
 * Pairs a billing SkuDetails with the product, offer and price fields taken from it, and turns the
 * product's billing period into a localized title. getTitle reads the current activity from
 * AppContextHolder and tests the period predicates on details in a fixed order. toString prints
 * every field except details.
 */
package billing.sku

import selnevia.instagram.video.downloader.photo.R

import app.resources.getFormattedString
import app.resources.getStringSafe
import billing.details.isMonthlySku
import billing.details.isWeeklySku
import billing.details.isYearlySku
import billing.subscription.isForeverSku
import billing.subscription.isOneDaySku
import billing.subscription.isSixMonthSubscription
import com.android.billingclient.api.SkuDetails
import com.synerix.android.appcontext.AppContextHolder

data class SkuInfo(
    val details: SkuDetails,
    val productId: String, // just like: ads_free_yearly
    val offeringId: String,
    val priceInfo: String,
    val priceAmountMicros: Long,
    val freeTrialPeriod: Int,
    val introductoryPrice: String,
    val introductoryAmountMicros: Long,
    val priceCurrencyCode: String,
) {
    /**
     * The first predicate that holds picks the title, so weekly is tested before monthly,
     * six-month, yearly, forever and one-day. A product that matches none of them yields null.
     */
    fun getTitle(): String? {
        // The string helpers also accept a null context when no activity is available
        val context = AppContextHolder.currentActivity?.get()
        return when {
            details.isWeeklySku() -> context.getStringSafe(R.string.promotion_weekly_auto_renew)
            details.isMonthlySku() -> context.getStringSafe(R.string.promotion_monthly_auto_renew)
            details.isSixMonthSubscription() -> context.getStringSafe(R.string.promotion_six_months_auto_renew)
            details.isYearlySku() -> context.getStringSafe(R.string.promotion_yearly_auto_renew)
            details.isForeverSku() -> context.getStringSafe(R.string.one_time_payment)
            // The one-day title is formatted with 1 as its argument.
            details.isOneDaySku() -> context.getFormattedString(R.string.promotion_daily_with_name, 1)
            else -> null
        }
    }

    /**
     * Written by hand so that the printed form leaves out details.
     */
    override fun toString(): String =
        "SkuInfo(productId='$productId', offeringId='$offeringId', priceInfo='$priceInfo', " +
            "priceAmountMicros=$priceAmountMicros, freeTrialPeriod=$freeTrialPeriod, " +
            "introductoryPrice='$introductoryPrice', introductoryAmountMicros=$introductoryAmountMicros, " +
            "priceCurrencyCode='$priceCurrencyCode')"
}
