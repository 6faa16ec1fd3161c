package app.sku

import billing.sku2.ServerProductProvider

/** The product list BillingManager queries the store with: the server's products (v1 endpoint). */
internal class SkuFetcher : ServerProductProvider()
