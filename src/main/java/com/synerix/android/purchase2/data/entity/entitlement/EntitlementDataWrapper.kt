package com.synerix.android.purchase2.data.entity.entitlement

/** The same wrapper under the entity package that some callers import. */
typealias EntitlementDataWrapper = com.synerix.android.purchase2.data.EntitlementDataWrapper
