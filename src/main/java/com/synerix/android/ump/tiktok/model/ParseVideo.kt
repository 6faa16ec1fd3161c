/*
 * Describes one downloadable video variant: its URL, pixel size, optional quality and codec
 * labels, length, and an optional fallback URL.
 */
package com.synerix.android.ump.tiktok.model

import androidx.annotation.Keep

@Keep
data class ParseVideo(
        val downloadUrl: String,
        val width: Int,
        val height: Int,
        val isFHD: Boolean = false,
        val videoDefinition: String = "",
        val videoLength: Long = 0L,
        val codecType: String = "",
        val backupDownloadUrl: String? = null
) {

    companion object {

        const val CODEC_H265 = "h265_hvc1"
        const val CODEC_H264 = "h264"

    }

}
