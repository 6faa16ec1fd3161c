/*
 * Mutable post summary; comment and star counts default to -1, the seconds timestamp to 0.
 */
package com.synerix.android.ump.ins.data

import androidx.annotation.Keep

@Keep
data class InsPostBasicInfo(
    var id: String? = null,
    var displayUrl:String? = null,
    var takenAtTimestampInSeconds:Long = 0,
    var commentCount:Long = -1,
    var starCount:Long = -1,
    var caption:String? = null
)
