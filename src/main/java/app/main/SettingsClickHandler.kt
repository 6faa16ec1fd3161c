/*
 * Handles taps on drawer menu items by logging an analytics event, launching a screen or dialog,
 * or toggling a stored setting. Every tap first dispatches a DeferredAction on the event bus;
 * items without a branch stop there. Most branches cast the host activity to MainActivity, and the
 * two toggles refresh the drawer through the binding cast to MainDrawerBindingBase, so the host
 * must provide both.
 */
package app.main

import android.content.Intent
import android.net.Uri
import app.action.DeferredAction
import app.compat.measurement.ActivityHost
import app.core.EventTracker
import app.core.ViewUtils2
import androidx.core.os.bundleOf
import app.dispatch.MessageSupplier
import app.dispatch2.BoolMessageSupplier
import app.dispatch2.WindowDecorHelper
import app.dialog.FeedbackDialog
import app.dialog.RecommendDialog
import events.EventBus
import app.host.DialogHost
import app.ui.menu.HolderBase
import app.ui.menu.MenuItem2
import app.util.CommonPrefs
import app.binding.MainDrawerBindingBase
import com.android.billingclient.api.L_2
import selnevia.instagram.video.downloader.photo.main.s
import com.synerix.android.downloader.privacy.ui.manage.PrivacyManageActivity
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.view.activity.SubscriptionActivity

class SettingsClickHandler(val activity: ActivityHost) : HolderBase {

    override fun onMenuItemClick(item: MenuItem2) {
        val bus = EventBus.dispatcher
        bus.dispatch(DeferredAction(item, 13))
        when (item) {
            MenuItem2.BROWSER -> {
                EventTracker.logEvent("setting_click_browser", null)

                // Opens the browser with its default url and the origin label Setting.
                BrowserActivity.BrowserUtils.start(
                    activity.activity as MainActivity, "Setting",
                    BrowserActivity.BrowserUtils.defaultUrl()
                )
            }
            // 啟動幫助
            MenuItem2.HELP -> {
                (activity.activity as MainActivity).apply {
                    // The dialog is shown through showDialogSafely with the MainActivity as host.
                    ViewUtils2.showDialogSafely(
                        L_2.s(this),
                        this
                    )
                }


            }
            MenuItem2.FEEDBACK -> {
                // Feedback is shown without a logged event, unlike recommend.
                DialogHost.show(FeedbackDialog(activity.activity as MainActivity))
            }
            MenuItem2.RECOMMEND -> {
                EventTracker.logEvent("setting_click_recommend", null)
                DialogHost.show(RecommendDialog(activity.activity as MainActivity))
            }
            MenuItem2.SELECT -> {
                val showSelectKey = "select_show_key"
                // Toggle of a stored flag, false when unset: the first tap stores true and logs
                // to=toSelect, the next stores false and logs toClose, then the drawer is updated.
                val curSelect = CommonPrefs.getCommonBoolean(App.instance!!, showSelectKey, false)
                val newSelect = !curSelect
                EventTracker.logEvent("setting_click_select_media",
                    bundleOf().apply { putString("to", if (newSelect) "toSelect" else "toClose") })
                CommonPrefs.putBoolean2(App.instance!!, showSelectKey, newSelect, false)
                // Requires the host binding to be MainDrawerBindingBase so its leftDrawer can
                // redraw the flag.
                val menuAdapter = (activity.binding as MainDrawerBindingBase).leftDrawer
                menuAdapter.update()
            }
            MenuItem2.NIGHT_MODE -> {
                bus.dispatch(MessageSupplier(1))
                // The mode is read after MessageSupplier is dispatched, and newNight is its
                // inverse.
                val curNight = WindowDecorHelper.isNight()
                val newNight = !curNight
                EventTracker.logEvent(
                    "setting_click_night_mode",
                    bundleOf().apply { putString("to", if (newNight) "toDark" else "toLight") }
                )
                bus.dispatch(BoolMessageSupplier(
                    newNight,
                    0
                ))
                // isNight is read again after the BoolMessageSupplier dispatch; if it already
                // equals newNight, saving, the LiveData update and the window refresh are skipped.
                if (newNight != WindowDecorHelper.isNight()) {
                    WindowDecorHelper.setIsNight(newNight)
                    // Order matters: the mode is set before each managed window reads isNight, so
                    // every window refreshes with the new value; the setting is also persisted and
                    // published to observers of nightModeLiveData.
                    CommonPrefs.putBoolean2(App.instance!!, "night_mode_key", newNight, false)
                    WindowDecorHelper.nightModeLiveData.value = newNight
                    WindowDecorHelper.managedWindows.forEach {
                        it.value.isNight = WindowDecorHelper.isNight()
                        it.value.refresh()
                    }
                }
                val menuAdapter = (activity.binding as MainDrawerBindingBase).leftDrawer
                // The drawer is reset whether or not the mode changed above.
                menuAdapter.reset()
            }
            MenuItem2.HISTORY -> {
                EventTracker.logEvent("setting_click_history", null)
                DownloadHistoryActivity.Launcher.start(activity.activity as MainActivity)
            }
            MenuItem2.LANGUAGE -> {
                EventTracker.logEvent("language_click", null)
                (activity.activity as MainActivity).run {
                    startActivity(Intent(this, LanguageActivity::class.java))
                }
            }
            MenuItem2.PRIVACY -> {
                (activity.activity as MainActivity).run {
                    startActivity(Intent(this, PrivacyManageActivity::class.java))
                }
            }
            MenuItem2.VIP -> {
                EventTracker.logEvent("setting_click_subscription", null)
                (activity.activity as MainActivity).run {
                    startActivity(Intent(this, SubscriptionActivity::class.java))
                }
            }
            MenuItem2.DEPLINK -> {
                // runCatching swallows any failure to start the activity, such as no activity in
                // the named package handling the debug view intent, so the tap then does nothing.
                runCatching {
                    (activity.activity as MainActivity).apply {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("app://debug")
                            ).apply {
                                setPackage("instagram.video.downloader.story.saver.ig.insaver")
                            })
                    }
                }
            }
            else -> {}
        }
    }
}
