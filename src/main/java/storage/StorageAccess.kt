package storage

import android.os.Build

/**
 * Whether saving needs the storage permission: from Android 10 (API 29) the app saves into the
 * shared collections without it.
 */
object StorageAccess {

    @JvmStatic
    fun skipsStoragePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
