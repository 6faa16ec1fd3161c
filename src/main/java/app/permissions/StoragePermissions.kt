package app.permissions

internal object StoragePermissions {
    /**
     * Android permission name strings, with write listed before read.
     */
    @JvmField
    val storagePermissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    /** The same list under the name the permission helper reads. */
    val PERMISSIONS: Array<String>
        get() = storagePermissions
}
