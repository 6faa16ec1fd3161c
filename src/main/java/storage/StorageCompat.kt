package storage

/**
 * The storage permission screen's check: true when this Android version needs no storage
 * permission to save downloads.
 */
object StorageCompat {

    @JvmStatic
    fun noPermissionRequired(): Boolean = StorageAccess.skipsStoragePermission()
}
