package preview

import android.view.View
import app.audio.extract.hasAudioTask
import app.preview.ZenroToPresenter
import com.synerix.android.downloads.db.LinkInfo
import download.task.DownloadTaskVO

/**
 * The answer to "has this video an audio track?" for the preview's extract button: shown only
 * for a video with sound, marked done when its audio was already extracted. Runs the change on
 * the main thread (the check reports from a worker).
 */
class PreviewFragmentListenerSwitch(
    private val presenter: ZenroToPresenter,
    private val task: DownloadTaskVO,
    private val link: LinkInfo
) : (Boolean) -> Unit {
    override fun invoke(hasAudio: Boolean) {
        val extracted = hasAudio && hasAudioTask(task, link)
        presenter.activity.runOnUiThread {
            presenter.infoLayouts?.updateStatus(if (hasAudio) View.VISIBLE else View.GONE, extracted)
        }
    }
}
