/*
 * Holds one named user property value and the epoch-millisecond time it was set.
 */
package com.synerix.android.analytics.realtimeevent.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class UserProperty(
    val name: String,
    val value: String,
    @JsonKey("set_timestamp_millis") val setTimestampMillis: Long
)
