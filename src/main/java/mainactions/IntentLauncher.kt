package mainactions

import app.parse.DownloadTypeEnum
import app.parse.ParseHub
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The home screen's parse listener: a link that parsed to nothing is reported as PARSE_FAIL to
 * the parse results the home screen shows (posted, since parses end off the main thread).
 */
class IntentLauncher(private val activity: MainActivity) : ParseHub.ParseCallback {
    override var intercepted: Boolean = false

    override fun onNoResult(url: String) {
        ParseHub.parseResults.postValue(Pair(url, DownloadTypeEnum.PARSE_FAIL))
    }
}
