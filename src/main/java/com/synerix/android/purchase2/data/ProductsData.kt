package com.synerix.android.purchase2.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The server's product list. */
@Keep
data class ProductsData(
    @SerializedName("products")
    val products: List<ProductsBean>? = null,
)
