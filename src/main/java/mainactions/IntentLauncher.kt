package mainactions

import app.parse.DownloadTypeEnum
import app.parse.ParseEvents
import app.parse.ParseHub
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The home screen's parse listener: a link that parsed to nothing is reported as PARSE_FAIL to
 * the parse results the home screen shows (posted, since parses end off the main thread). It is
 * also the listener of background parses (ParseWorker).
 */
class IntentLauncher(private val activity: MainActivity) : ParseEvents.Listener {
    override var intercepted: Boolean = false

    /** The home screen learns of a parse's start from the parse results (PARSE_START). */
    override fun onParseStart(url: String) {
    }

    override fun onNoResult(url: String) {
        ParseHub.parseResults.postValue(Pair(url, DownloadTypeEnum.PARSE_FAIL))
    }
}
