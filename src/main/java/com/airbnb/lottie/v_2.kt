package com.airbnb.lottie

import android.view.View
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * A runnable of the app that the build placed in this package (not Lottie code). Kind 8: the
 * download history's options card is closed (posted once the window has focus).
 */
class v_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as DownloadHistoryActivity).binding.cardOptions.visibility = View.GONE
        }
    }
}
