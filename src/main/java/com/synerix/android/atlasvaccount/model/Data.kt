/*
 * Holds the app uid, read from the JSON key app_uid.
 */
package com.synerix.android.atlasvaccount.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class Data(@JsonKey("app_uid") val appUid: String)
