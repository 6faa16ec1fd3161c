/*
 * Upgrade settings that default to an empty minVersion, an updateType of -1 and zero for both
 * reminder values.
 */
package com.synerix.android.upgrade

import androidx.annotation.Keep

@Keep
data class UpgradeConfigData(
    val minVersion: String = "",
    val updateType: Int = -1,
    val remindInterval: Int = 0,
    val remindCount: Int = 0
)
