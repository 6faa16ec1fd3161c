package app.immersive

import android.os.MessageQueue
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * Builds the browser's WebView the first time the main thread is idle after onCreate, so the
 * screen draws before the WebView is made. It runs once (returns false); a finishing screen gets
 * none.
 */
class BrowserIdleHandler(private val activity: BrowserActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.setupWebViewIfNeed()
        }
        return false
    }
}
