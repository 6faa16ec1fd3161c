/*
 * Trigger threshold; with currentDay set, try counts reset only once the day changes.
 */
package com.zalsabex.android.base.windowcontrol

import androidx.annotation.Keep

@Keep
data class StartThreshold(
    val times: Int,
    // 是否是当天
    val currentDay: Boolean
)
