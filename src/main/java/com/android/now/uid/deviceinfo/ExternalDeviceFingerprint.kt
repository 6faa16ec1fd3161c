/*
 * Holds OS, OS version, country and scale; Gson maps osVersion to the os_version key.
 */
package com.android.now.uid.deviceinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ExternalDeviceFingerprint(
    val os:String,
    @b_2("os_version") val osVersion:String,
    val country:String,
    val scale:Float
)
