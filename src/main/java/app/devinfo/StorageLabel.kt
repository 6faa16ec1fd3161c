/*
 * Turns the external storage size, measured through StatFs, into a tier label that names the upper
 * bound of each gigabyte range.
 */
package app.devinfo

import android.os.Environment
import android.os.StatFs
import app.base.ConstantsBase
import app.storage.StatFsFunction

object StorageLabel : ConstantsBase(0) {
    @JvmStatic
    fun storageLabel(): String {
        val action = StatFsFunction

        val sizeBytes = (try {
            if ("mounted" == Environment.getExternalStorageState()) {
                val directory = Environment.getExternalStorageDirectory()
                action.invoke(StatFs(directory.path))
            } else null
        } catch (th: Throwable) {
            null
        }) as Long?

        val sizeGb = (sizeBytes ?: -1L) / 1073741824.0
        val gb = sizeGb.toInt()

        if (0 <= gb) {
            if (gb < 32) {
                return "32GB"
            }
        }

        // For example 120 GiB lands in the 64–128 range and returns "128GB".
        return if (32 <= gb && gb < 64) {
            "64GB"
        } else if (64 <= gb && gb < 128) {
            "128GB"
        } else if (128 <= gb && gb < 256) {
            "256GB"
        } else if (256 <= gb && gb < 512) {
            "512GB"
        } else if (512 <= gb && gb < 1024) {
            "1TB"
        } else {
            "1TB+"
        }
    }
}
