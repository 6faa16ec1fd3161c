package app.preview

import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/**
 * The preview's answer to an audio extraction (CallaVio.extractAudio): when a new audio task was
 * made, the preview opens it, on the main thread (the extraction reports from a worker).
 */
class CallaVioCallback(private val presenter: ZenroToPresenter) :
        (Boolean, Boolean, DownloadTaskVO?) -> Unit {
    override fun invoke(success: Boolean, showDialog: Boolean, task: DownloadTaskVO?) {
        if (!success || task == null) return
        val activity = presenter.activity
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                ZenroToActivity.Launcher.start(activity, PreviewListSource(arrayListOf(task), 0), presenter.fromTag)
            }
        }
    }
}
