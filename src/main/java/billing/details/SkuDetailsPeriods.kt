/*
 * Extension forms of the period checks, each passing its receiver to the matching SkuPeriods
 * function.
 */
package billing.details

import billing.SkuPeriods
import com.android.billingclient.api.SkuDetails

fun SkuDetails.isWeeklySku(): Boolean = SkuPeriods.isWeeklySku(this)

fun SkuDetails.isMonthlySku(): Boolean = SkuPeriods.isMonthlySku(this)

fun SkuDetails.isYearlySku(): Boolean = SkuPeriods.isYearlySku(this)
