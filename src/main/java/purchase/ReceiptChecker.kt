package purchase

/** The receipt validator under the name the purchase package uses. */
typealias ReceiptChecker = app.billing.ReceiptValidator
