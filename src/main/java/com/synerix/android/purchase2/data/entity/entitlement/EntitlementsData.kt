package com.synerix.android.purchase2.data.entity.entitlement

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's reply to an entitlements query: the user's entitlements.
 */
@Keep
data class EntitlementsData(
    @SerializedName("entitlements")
    val entitlements: List<EntitlementsBean>? = null,
)
