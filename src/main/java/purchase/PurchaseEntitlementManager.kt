package purchase

import appauth.AppTokenStorage

/** The app's store of what the user is entitled to, as the purchase backend's auth client keeps it. */
class PurchaseEntitlementManager : AppTokenStorage
