package com.synerix.android.analytics.realtimeevent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The content of one stored event file, which is also the body of an upload.
 */
@Keep
data class EventUploadContent(
    @SerializedName("events") val events: List<EventBundle>
)
