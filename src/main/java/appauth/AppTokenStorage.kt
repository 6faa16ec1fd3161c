package appauth

import authstorage.TokenStorage

/** The app's token storage handed to AuthClient (App passes its PurchaseEntitlementManager). */
interface AppTokenStorage : TokenStorage
