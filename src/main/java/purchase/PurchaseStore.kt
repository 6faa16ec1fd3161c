package purchase

/**
 * The purchase side as the billing manager hands it out ([billing.BillingManager.store]); the settings card reads
 * it before it asks [billing.VipStatus] whether the user is VIP. It keeps nothing of its own.
 */
object PurchaseStore
