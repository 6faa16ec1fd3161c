package app.home.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bus.BusMessages
import app.storage.StorageRoots
import events.EventBus

/**
 * Result of the system folder picker that the storage-choice dialog opens for the SD card: the
 * picked tree is kept (persisted permission, saved in "common_sp" as "local_external_sd_writable_uri", which the downloads read), the SD
 * card becomes the save location and the history list is told to refresh. A cancelled pick
 * changes nothing.
 */
class DocumentResultCallback(private val fragment: HomeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val treeUri = result.data?.data ?: return
        val context = fragment.context ?: return
        context.contentResolver.takePersistableUriPermission(
            treeUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit()
            .putString("local_external_sd_writable_uri", treeUri.toString())
            .apply()
        StorageRoots.setUserChoice("sdcard")
        EventBus.post(BusMessages.REFRESH_HISTORY)
    }
}
