/*
 * Groups a post's basic info, owner profile and media nodes with a parse-client label and spacing
 * flag.
 */
package com.synerix.android.ump.ins.data

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class InsPostData(
    var basicInfo:InsPostBasicInfo? = null,
    var userProfile: InsUserProfile? = null,
    var nodes: ArrayList<InsPostDataNode>? = null,
    var parseClient: String ="",
    var isUseTwoSpace:Boolean = false
) {
    /**
     * Wraps parseClient in single quotes.
     */
    override fun toString(): String {
        return "InsPostData(basicInfo=$basicInfo, userProfile=$userProfile, nodes=$nodes, parseClient='$parseClient', isUseTwoSpace=$isUseTwoSpace)"
    }
}
