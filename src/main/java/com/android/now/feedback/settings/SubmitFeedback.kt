/*
 * Bundles a submit URL, three entry strings, a b_2 and a y_2 for feedback.
 */
package com.android.now.feedback.settings

import androidx.annotation.Keep
import nb.b_2
import k00.y_2

@Keep
data class SubmitFeedback(
    val submitUrl:String,
    val typeEntry:String,
    val emailEntry:String,
    val contentEntry:String,
    val feedbackBuilder: b_2,
    val okHttpClient: y_2
)
