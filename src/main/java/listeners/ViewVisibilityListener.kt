package listeners

import android.view.View
import app.ui.callbacks2.SetHeightRunnable
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView

/**
 * Told each (visibility, height) of a banner container (kind 2): the substitute view takes the
 * banner's height while the banner shows and none while it is hidden, on its next frame.
 */
class ViewVisibilityListener(private val view: SubstituteView, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(viewState: Int, containerHeight: Int) {
        view.post(SetHeightRunnable(view, if (viewState == View.VISIBLE) containerHeight else 0))
    }
}
