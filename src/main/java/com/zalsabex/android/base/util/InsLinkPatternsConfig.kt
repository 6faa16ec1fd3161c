/*
 * Holds four pattern strings, one each for post, reel, story and audio links.
 */
package com.zalsabex.android.base.util

import androidx.annotation.Keep

@Keep
data class InsLinkPatternsConfig(
    val post: String,
    val reel: String,
    val story: String,
    val audio: String
)
