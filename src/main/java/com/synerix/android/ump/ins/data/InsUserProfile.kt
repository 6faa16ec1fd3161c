/*
 * Mutable profile of a post owner or tagged user; isPrivate is a nullable Boolean defaulting to
 * false.
 */
package com.synerix.android.ump.ins.data

import androidx.annotation.Keep

@Keep
data class InsUserProfile(
    var profilePicUrl:String? =null,
    var userName:String? = null,
    var isTag:Boolean =false,
    var ownerId:String? = null,
    var fullName:String? = null,
    var isPrivate:Boolean? =false,
    var jumpUrl:String? = null,
    var mediaType:String? =null
) {
    /**
     * Leaves jumpUrl and mediaType out of the printed form.
     */
    override fun toString(): String {
        return "InsUserProfile(profilePicUrl=$profilePicUrl, userName=$userName, isTag=$isTag, ownerId=$ownerId, fullName=$fullName, isPrivate=$isPrivate)"
    }
}
