/*
 * Pairs a numeric result code with the Data that carries the app uid.
 */
package com.synerix.android.atlasvaccount.model

import androidx.annotation.Keep

@Keep
data class LoginResultModel(
    val code: Int,
    val data: Data
)
