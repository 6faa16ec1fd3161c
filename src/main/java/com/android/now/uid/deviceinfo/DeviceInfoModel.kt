/*
 * Groups the app package, client user id, gaid, Android ID and both fingerprint objects into one
 * value.
 */
package com.android.now.uid.deviceinfo

import androidx.annotation.Keep

@Keep
data class DeviceInfoModel(
    val appPackage:String,
    val appClientUserId:String,
    val gaid:String,
    val androidId:String,
    val externalDeviceFingerprint:ExternalDeviceFingerprint,
    val internalDeviceFingerprint: InternalDeviceFingerprint
)
