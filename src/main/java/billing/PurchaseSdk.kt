package billing

/** The billing manager under the name the app's setup uses (its companion holds the auth client and the app). */
typealias PurchaseSdk = app.billing.BillingManager
