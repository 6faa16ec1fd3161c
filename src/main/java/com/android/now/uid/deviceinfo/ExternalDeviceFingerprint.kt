package com.android.now.uid.deviceinfo

import androidx.annotation.Keep
import mq.b_2

@Keep
data class ExternalDeviceFingerprint(
    val os:String,
    @b_2("os_version") val osVersion:String,
    val country:String,
    val scale:Float
)
