package com.synerix.android.dynamicevent.model

import com.google.gson.annotations.SerializedName

/** The answer of the dynamic-event service's user_place call: a status code, a message and [data]. */
data class EventResultModel(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: Data? = null
)
