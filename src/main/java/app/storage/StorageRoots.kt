package app.storage

import com.synerix.android.appcontext.AppContextHolder
import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException

object StorageRoots {

    private const val PREFERENCE_USER_CHOOSE_SAVE_STATE = "user_choose_save_state"
    private val TAG = StorageRoots::class.java.simpleName

    private var userChoice: String? = null
    private val externalRoots = ArrayList<String>()
    private val lazyRoots = lazy {
        val roots = mutableSetOf<String>()
        roots.addAll(NormalDir.values().map { it.getPath() })
        roots
    }

    fun findStorageRoot(context: Context, original: File): String? {
        val values: Array<String>
        // Roots are scanned once per process and reused on every later call.
        if (externalRoots.size > 0) {
            values = externalRoots.toTypedArray()
        } else {
            // Find all external storage device roots
            for (file in context.getExternalFilesDirs("external").iterator()) {
                // The primary external dir is skipped, so only secondary volumes are collected.
                if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                    val path = file.absolutePath
                    // For example, "/storage/ABCD-1234/Android/data/pkg/files/external" gives the
                    // root "/storage/ABCD-1234".
                    val index = path.lastIndexOf("/Android/data")
                    if (index < 0) {
                        Log.w(
                            TAG,
                            "Unexpected external file dir: " + file.absolutePath
                        )
                    } else {
                        var storageRoot = file.absolutePath.substring(0, index)
                        try {
                            storageRoot = File(storageRoot).canonicalPath
                        } catch (e: IOException) {
                            // Keep non-canonical path
                        }
                        externalRoots.add(storageRoot)
                    }
                }
            }
            if (externalRoots.isEmpty()) {
                // This fallback means the list is never empty after a scan.
                externalRoots.add("/storage/sdcard1")
            }

            values = externalRoots.toTypedArray()
        }

        // Find which external storage root the file lies under and return that root.
        try {
            for (i in values.indices) {
                val root = original.canonicalPath
                // This is a plain prefix match on the canonical path, and the first matching root
                // wins. The method returns null when nothing matches or the path cannot be
                // resolved.
                if (root.startsWith(values[i])) return values[i]
            }
        } catch (e: IOException) {
            // Ignore
        }

        return null
    }

    fun getUserChoice(): String? {
        // A non-empty in-memory choice wins. Null or empty falls back to the stored value, which
        // may itself be null.
        return (userChoice.isNullOrEmpty()).let {
            if (it) {
                AppContextHolder.appContext
                    .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                    .getString(
                        PREFERENCE_USER_CHOOSE_SAVE_STATE,
                        null
                    )
            } else {
                userChoice
            }
        }
    }

    /**
     * 刷新用户设置保存位置
     */
    fun setUserChoice(newChoice: String?) {
        // Memory is updated at once, while apply() writes to disk in the background. A null choice
        // removes the stored key.
        userChoice = newChoice
        AppContextHolder.appContext.getSharedPreferences(
            "common_sp",
            Context.MODE_PRIVATE
        ).edit()
            .putString(PREFERENCE_USER_CHOOSE_SAVE_STATE, newChoice)
            .apply()
    }

    /** The SD card root under the name the storage dialog reads (the same as [primaryStoragePath]). */
    val sdCardUri: String?
        get() = primaryStoragePath

    /** The storage root that [original] lies under ([findStorageRoot]). */
    fun findRoot(context: Context, original: File): String? = findStorageRoot(context, original)

    /**
     * The root of the first removable (SD card) volume, for example "/storage/ABCD-1234", or null
     * when the device has none. Found like [findStorageRoot]'s roots: from the app's files dir on
     * each secondary volume.
     */
    val primaryStoragePath: String?
        get() = AppContextHolder.appContext.getExternalFilesDirs(null).drop(1).firstNotNullOfOrNull { file ->
            val path = file?.absolutePath ?: return@firstNotNullOfOrNull null
            val index = path.lastIndexOf("/Android/data")
            if (index < 0) null else path.substring(0, index)
        }
}
