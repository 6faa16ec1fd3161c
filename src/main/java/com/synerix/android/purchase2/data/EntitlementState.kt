package com.synerix.android.purchase2.data

/** Whether the user is VIP; Unset until the entitlements were first loaded. */
enum class EntitlementState {
    Unset,
    Vip,
    NonVip,
}
