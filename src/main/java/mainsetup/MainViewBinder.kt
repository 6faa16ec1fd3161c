package mainsetup

import account.db.UserAccount
import androidx.lifecycle.Observer
import app.binding.MainDrawerBindingBase
import app.core.suppliers.AccountManager
import app.dialog.parse.ActionInvoker
import app.ui.observers.ImageObserver
import app.compat.measurement.ActivityHost
import app.main.SettingsClickHandler
import app.main.MainController
import app.ui.callbacks2.RecommendPostView
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Binds the home screen's views that the layout does not hold itself: the recommended-posts panel
 * (which [MainActivity.updateRecommendTabs] puts into the binding's recommend container once it has users), its close
 * icon that takes it away for good, and its pages that follow the account (login, logout). The settings drawer's rows
 * go to the drawer's click handler, its switches show the stored select mode and night mode, and its member card
 * closes it; and the screen's [MainController] shows the parse results (progress, save, failure dialogs).
 */
class MainViewBinder(activity: MainActivity, binding: MainDrawerBindingBase) {
    @JvmField
    val controller: MainController = MainController(activity)

    init {
        val panel = RecommendPostView(activity)
        panel.activity = activity
        panel.closeListener = {
            ActionInvoker(activity, 10)()
            activity.recommendPanel = null
        }
        // A login or logout refreshes the panel's pages (their login views and posts).
        AccountManager.accountUpdates.observe(ImageObserver(panel, 2) as Observer<UserAccount>)
        activity.recommendPanel = panel
        binding.leftDrawer.setOnItemClickListener(SettingsClickHandler(ActivityHost(activity, binding)))
        binding.leftDrawer.refreshShowSelectState()
        binding.leftDrawer.refreshAutoSaveState()
        // The drawer's member card closes the drawer when it opens a screen.
        binding.leftDrawer.onCloseListener = { binding.drawerLayout?.closeDrawers() }
    }
}
