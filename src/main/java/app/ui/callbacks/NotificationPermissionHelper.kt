/*
 * Asks for the notification permission on behalf of the holder's activity. On API 33 and above it
 * uses the system prompt. Below that, or after a denial, it shows a custom dialog whose allow
 * button either asks again or opens the app's settings page. The result launcher is registered
 * while the helper is being built, so the helper must be created before the activity is started.
 * onGranted is the one shared slot: the launcher result reads it, while requestIfNeeded and the
 * dialog's cancel button clear it. requestIfNeeded is the entry point, and it throttles prompts to
 * one a week using a stored timestamp.
 */
package app.ui.callbacks

import selnevia.instagram.video.downloader.photo.R
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.ThreadUtils
import app.core.EventTracker
import common.TextRes
import app.host.DialogHost as DialogUtils
import holder.ActivityHolder
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import events.EventBus as AppLog
import app.util.CommonPrefs

internal class NotificationPermissionHelper(
    val host: ActivityHolder
) {
    /**
     * Runs only when the system reports a grant; null means a grant triggers nothing further.
     */
    var onGranted: (() -> Unit)? = null

    /**
     * activity() casts to PersonalActivity, so building the helper throws ClassCastException for
     * any other host activity.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        activity().registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                onGranted?.invoke()
            }
        }

    fun showRationaleDialog() {
        // Off the main thread the method only reposts itself to the main handler, so the dialog is
        // always built and shown on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val canRequest: Boolean
            // Below API 33 there is no runtime notification permission, so canRequest is false and
            // the dialog can only send the user to settings.
            if (Build.VERSION.SDK_INT >= 33) {
                // This is true after an earlier denial while the system will still prompt, and
                // false otherwise; false picks the settings route.
                canRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity(),
                    "android.permission.POST_NOTIFICATIONS"
                )
                AppLog.tag("notificationLogger")
                AppLog.d { "shouldShowRequestPermissionRationale: $canRequest" }
            } else {
                canRequest = false
            }
            // The same flag picks the event's "request" or "go_settings" type, so the event
            // matches the dialog shown.
            EventTracker.logEvent("custom_notification_dialog_show", buildTypeBundle(canRequest))
            // An empty rationale keeps the dialog's tip hidden and its allow label unchanged; the
            // settings tip makes the dialog show it and relabel allow.
            val dialog = PermissionRationaleDialog(
                activity(),
                TextRes.getString(activity(), R.string.notification_permission_rationale),
                if (canRequest) "" else TextRes.getString(activity(), R.string.notification_permission_settings_tip),
                {
                    // When canRequest is false the system will not prompt again, so allow opens
                    // the app's settings page.
                    if (canRequest) {
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    } else {
                        activity().startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity().packageName, null)
                            )
                        )
                    }
                },
                { onGranted = null },
            )
            DialogUtils.safeShow(dialog)
            return
        }
        ThreadUtils.getMainHandler().post { showRationaleDialog() }
    }

    fun activity(): AppCompatActivity {
        return host.activity as PersonalActivity
    }

    /** [activity] under the getter name the permission result reads. */
    fun getActivity(): AppCompatActivity = activity()

    /** The helper's own notification dialog again ([showRationaleDialog]), as a denial shows it. */
    fun showNotificationDialog() = showRationaleDialog()

    companion object {

        // true gives {"type": "request"} and false gives {"type": "go_settings"}.
        @JvmStatic
        fun buildTypeBundle(canRequest: Boolean): Bundle {
            val type = if (canRequest) "request" else "go_settings"
            return bundleOf("type" to type)
        }

        /** The same check as [requestIfNeeded]. */
        @JvmStatic
        fun checkNotificationPermission(helper: NotificationPermissionHelper) = requestIfNeeded(helper)

        @JvmStatic
        fun requestIfNeeded(helper: NotificationPermissionHelper) {
            val activity = helper.activity()
            // The method does nothing when notifications are already enabled.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                // ask at most once a week
                val interval = 7 * 86400000L
                // The default of 0 makes the first check pass, since now minus 0 exceeds 604800000
                // ms.
                val lastShown = CommonPrefs.getLong(AppContextHolder.appContext, "notify_permission_tips", 0L)
                // For example, a prompt shown 3 days ago gives 259200000, which is not above
                // 604800000, so nothing is shown.
                val shouldShow = System.currentTimeMillis() - lastShown > interval
                if (shouldShow) {
                    // The timestamp is stored before prompting, so a prompt dismissed without an
                    // answer still starts the week-long wait.
                    CommonPrefs.putLong(
                        AppContextHolder.appContext,
                        "notify_permission_tips",
                        System.currentTimeMillis()
                    )
                }
                if (shouldShow) {
                    // Cleared so that a grant from this automatic prompt runs no callback left
                    // over from an earlier caller.
                    helper.onGranted = null
                    if (Build.VERSION.SDK_INT >= 33) {
                        EventTracker.logEvent("system_notification_dialog_show", null)
                        helper.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    } else {
                        helper.showRationaleDialog()
                    }
                }
            }
        }
    }
}
