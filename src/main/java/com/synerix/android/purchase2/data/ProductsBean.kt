package com.synerix.android.purchase2.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One product of the server's product list: its store id, the offering it belongs to and the app it is sold in.
 */
@Keep
data class ProductsBean(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("offering_id")
    val offeringId: String? = null,
    @SerializedName("app_package_name")
    val appPackageName: String? = null,
)
