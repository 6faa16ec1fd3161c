package com.synerix.android.analytics.realtimeevent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One logged event as stored and uploaded by the real-time event engine: its name and
 * parameters, when it happened, and the user it belongs to with the user properties set then.
 */
@Keep
data class EventBundle(
    @SerializedName("event_name") val eventName: String,
    @SerializedName("params") val params: Map<String, Any?>,
    @SerializedName("timestamp_millis") val timestampMillis: Long,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("user_properties") val userProperties: List<UserProperty>,
    @SerializedName("tracking_params") val trackingParams: Map<String, String>
)
