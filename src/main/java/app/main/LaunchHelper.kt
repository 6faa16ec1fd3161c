package app.main

import app.core.LinkPatterns
import app.instagram.InstagramUrlUtils
import app.parse.ParseHub
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Opens links on the home screen: a link typed, pasted, copied to the clipboard or handed back
 * after a reward is parsed and its media downloaded.
 */
class LaunchHelper(@JvmField val activity: MainActivity) {

    /** The clipboard text handled last; null until the first one. */
    @JvmField
    var lastClip: String? = null

    /**
     * Starts parsing [link] when it is a link the app can parse; returns false (and does nothing)
     * for any other text. [byUser] tells a link the user gave from one the app picked up.
     */
    fun openLink(link: String?, from: String, byUser: Boolean): Boolean = start(link, from, null, byUser)

    /** Same as [openLink], for callers that do not need the result. */
    fun open(link: String?, from: String, byUser: Boolean) {
        start(link, from, null, byUser)
    }

    /**
     * A link read from the clipboard: parsed like a pasted one, with [label] ("new" for a user who
     * has not downloaded yet, else empty) sent along; [repeated] is false for the first clip
     * since the screen opened.
     */
    fun handleClip(link: String?, label: String, repeated: Boolean) {
        start(link, "clipboard", label, repeated)
    }

    private fun start(link: String?, from: String, extra: String?, byUser: Boolean): Boolean {
        val url = link?.trim().orEmpty()
        if (url.isEmpty() || !(InstagramUrlUtils.isAnyInstagramUrl(url) || LinkPatterns.isSupportedUrl(url))) {
            return false
        }
        ParseHub.startDownloadTask(if (byUser) 1 else 0, url, from, extra)
        return true
    }
}
