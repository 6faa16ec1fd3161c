/*
 * Chooses the folder that downloads are saved to. It prefers a folderName subfolder at the root of
 * external storage when storage looks usable and write permission is granted, and otherwise uses
 * the same subfolder under the app's external cache directory.
 */
package app.media2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.File

// Resolves the save directory, preferring primary external storage.
object SaveDirectory {

    /**
     * MimeTypes also reads this name for MediaStore relative paths, so changing it affects both.
     */
    var folderName: String = "InSaver"

    fun getSaveDir(context: Context): File? {
        // Because of the OR, non-removable primary storage counts as available even when it is not
        // mounted.
        val isExternalStorageAvailable = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
            !Environment.isExternalStorageRemovable()
        val hasStoragePermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        var targetFolder: File? = null
        if (isExternalStorageAvailable && hasStoragePermission) {
            val primaryDir = Environment.getExternalStorageDirectory()
            if (primaryDir != null) {
                val folder = File(primaryDir, folderName)
                // If the folder cannot be created, the method falls back to the cache location.
                if (folder.exists() || folder.mkdirs()) {
                    targetFolder = folder
                }
            }
        }
        if (targetFolder != null) {
            return targetFolder
        }
        // Fallback to app-specific cache directory on primary storage.
        val cacheDir = context.getExternalCacheDir()?.absolutePath
        val directory = if (cacheDir != null && cacheDir.isNotEmpty()) {
            context.externalCacheDir
        } else {
            // When externalCacheDir is null, the path is built by hand as
            // <storage>/Android/data/<package>/cache/.
            File("${Environment.getExternalStorageDirectory().path}/Android/data/${context.packageName}/cache/")
        }
        targetFolder = File(directory, folderName)
        if (!targetFolder.exists()) {
            // The result of mkdirs is ignored, so the returned folder is never null but may not
            // exist.
            targetFolder.mkdirs()
        }
        return targetFolder
    }
}
