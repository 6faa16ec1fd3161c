package billing.subscription

import billing.SkuPeriods
import com.android.billingclient.api.SkuDetails

fun SkuDetails.isSixMonthSubscription(): Boolean = SkuPeriods.isSixMonthSku(this)

/** A lifetime product: a one-time product whose id says "forevertime". */
fun SkuDetails.isForeverSku(): Boolean = SkuPeriods.isInAppSku(this) && sku.contains("forevertime")

/** A one-day pass: a one-time product whose id says "one_day". */
fun SkuDetails.isOneDaySku(): Boolean = SkuPeriods.isInAppSku(this) && sku.contains("one_day")
