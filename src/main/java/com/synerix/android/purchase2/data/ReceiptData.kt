package com.synerix.android.purchase2.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

/** The server's reply to a receipt upload: the entitlements the purchase gives. */
@Keep
data class ReceiptData(
    @SerializedName("entitlements")
    val entitlements: List<EntitlementsBean>? = null,
)
