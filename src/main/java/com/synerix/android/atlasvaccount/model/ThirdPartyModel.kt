/*
 * Holds a third-party uid, account and token. Anonymous is one shared instance with all three
 * empty.
 */
package com.synerix.android.atlasvaccount.model

import androidx.annotation.Keep

@Keep
data class ThirdPartyModel(val uid: String, val account: String, val token: String) {
    companion object {
        @JvmField
        val Anonymous = ThirdPartyModel("", "", "")
    }
}
