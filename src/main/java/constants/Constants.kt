package constants

import app.permissions.StoragePermissions

/** Constants the screens share. */
object Constants {

    /** The storage permissions saving needs (write, then read). */
    @JvmStatic
    val needStoragePermissions: Array<String>
        get() = StoragePermissions.storagePermissions
}
