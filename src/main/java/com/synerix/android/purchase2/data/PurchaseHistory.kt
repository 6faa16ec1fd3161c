package com.synerix.android.purchase2.data

/** The purchase record under the data package that some callers import. */
typealias PurchaseHistory = com.synerix.android.purchase2.data.entity.history.PurchaseHistory
