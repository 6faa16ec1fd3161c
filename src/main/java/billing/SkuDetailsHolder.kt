package billing

/** The loaded product list (skuList) is held by the purchase helper. */
typealias SkuDetailsHolder = purchase.PurchaseHelper
