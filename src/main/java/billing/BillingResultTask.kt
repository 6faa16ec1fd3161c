package billing

import com.android.billingclient.api.BillingResult

/**
 * A log message about a billing result, built only when the billing logger prints it. [kind] 1 is
 * the result of launching a purchase flow; any other kind is the result of the client setup (the
 * message app.billing.BillingSetupEvent gives).
 */
class BillingResultTask(private val billingResult: BillingResult, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "launchBillingFlow: ${billingResult.responseCode} ${billingResult.debugMessage}"
        else -> "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}"
    }
}
