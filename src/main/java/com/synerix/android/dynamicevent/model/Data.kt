package com.synerix.android.dynamicevent.model

import com.google.gson.annotations.SerializedName

/** Where the service places the user (country, region, city), as fetchUserPlace returns it. */
data class Data(
    @SerializedName("country") val country: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("city") val city: String? = null
)
