package com.synerix.android.purchase2.data.entity.product

/** The same wrapper under the entity package that some callers import. */
typealias SkuDetailsWrapper = com.synerix.android.purchase2.data.SkuDetailsWrapper
