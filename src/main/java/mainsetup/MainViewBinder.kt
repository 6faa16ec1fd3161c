package mainsetup

import app.binding.MainDrawerBindingBase
import app.main.MainController
import app.ui.callbacks2.RecommendPostView
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Binds the home screen's views that the layout does not hold itself: the recommended-posts panel
 * goes into the binding's recommend container, and its close icon takes it away again; and the
 * screen's [MainController], which shows the parse results (progress, save, failure dialogs).
 */
class MainViewBinder(activity: MainActivity, binding: MainDrawerBindingBase) {
    @JvmField
    val controller: MainController = MainController(activity)

    init {
        val panel = RecommendPostView(activity)
        panel.activity = activity
        panel.closeListener = {
            binding.recommendContainer.removeAllViews()
            activity.recommendPanel = null
        }
        binding.recommendContainer.removeAllViews()
        binding.recommendContainer.addView(panel)
        activity.recommendPanel = panel
    }
}
