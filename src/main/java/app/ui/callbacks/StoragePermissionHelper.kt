/*
 * Gates work on storage access. requestPermission runs a callback at once when access is held.
 * Otherwise it stores the callback in onGranted and launches the system prompt for every entry of
 * StoragePermissions.PERMISSIONS. The launcher's result re-checks access and runs the stored
 * callback only when hasPermission passes. showRationaleDialog offers the custom dialog to either
 * ask again or open the app's settings page. As with any result launcher, the helper must be built
 * before the host activity is started.
 */
package app.ui.callbacks

import selnevia.instagram.video.downloader.photo.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.immersive.BaseImmersiveActivity
import com.blankj.utilcode.util.ThreadUtils
import app.core.EventTracker
import common.TextRes
import app.host.DialogHost as DialogUtils
import events.EventBus as AppLog
import storage.StorageAccess
import app.permissions.StoragePermissions

class StoragePermissionHelper(
    val host: StorageActivityHolder
) {
    /**
     * Holds the callback of the latest requestPermission call; a newer call replaces it, and the
     * dialog's cancel button clears it.
     */
    var onGranted: (() -> Unit)? = null

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity().registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result map is ignored; hasPermission re-checks everything, so a partial grant
            // runs nothing.
            if (hasPermission()) {
                onGranted?.invoke()
            }
        }

    fun showRationaleDialog() {
        // Only the main thread builds the dialog; any other thread reposts this call to the main
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Unlike the notification helper, there is no SDK check here. A false value, whether
            // the user was never asked or will no longer be prompted, leads to the settings route.
            val canRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                activity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            AppLog.tag("storageLogger")
            AppLog.d { "shouldShowRequestPermissionRationale: $canRequest" }
            EventTracker.logEvent("custom_storage_dialog_show", buildTypeBundle(canRequest))
            val dialog = PermissionRationaleDialog(
                activity(),
                TextRes.getFormatString(activity(), R.string.storage_permission_rationale, TextRes.getString(activity(), R.string.app_display_name)),
                if (canRequest) "" else TextRes.getString(activity(), R.string.storage_permission_settings_tip),
                {
                    if (canRequest) {
                        permissionLauncher.launch(StoragePermissions.PERMISSIONS)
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

    /**
     * When access is already held, the callback runs synchronously on the caller's thread.
     * Otherwise it runs later from the launcher result.
     */
    fun requestPermission(callback: () -> Unit) {
        if (hasPermission()) {
            callback.invoke()
        } else {
            onGranted = callback
            EventTracker.logEvent("system_storage_dialog_show", null)
            permissionLauncher.launch(StoragePermissions.PERMISSIONS)
        }
    }

    /** [requestPermission] under the names the download clicks call: runs [callback] once storage access is held. */
    fun requestStoragePermission(callback: () -> Unit) = requestPermission(callback)

    /**
     * Another name for requestPermission with the same behaviour.
     */
    fun submit(callback: () -> Unit) = requestPermission(callback)

    /** [requestPermission] as the download actions queue their work: it runs once storage access is held. */
    fun execute(callback: () -> Unit) = requestPermission(callback)

    /** The custom storage dialog again ([showRationaleDialog]), as the launcher result shows it on denial. */
    fun showStorageDialog() = showRationaleDialog()

    /** [hasPermission] under the name the launcher result re-checks with. */
    fun hasStoragePermission(): Boolean = hasPermission()

    fun activity(): AppCompatActivity {
        // Throws ClassCastException if the host activity is not a BaseImmersiveActivity.
        return host.activity as BaseImmersiveActivity
    }

    /**
     * Returns true whenever StorageAccess.skipsStoragePermission() is true. Otherwise it returns
     * true only if every listed permission returns 0 (PERMISSION_GRANTED); an empty list also
     * gives true.
     */
    fun hasPermission(): Boolean {
        val context = activity()
        if (!StorageAccess.skipsStoragePermission()) {
            val denied = StoragePermissions.PERMISSIONS.firstOrNull {
                ContextCompat.checkSelfPermission(context, it) != 0
            }
            if (denied != null) {
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * true gives {"type": "request"} and false gives {"type": "go_settings"}.
         */
        @JvmStatic
        fun buildTypeBundle(canRequest: Boolean): Bundle {
            val type = if (canRequest) "request" else "go_settings"
            return bundleOf("type" to type)
        }
    }

}
