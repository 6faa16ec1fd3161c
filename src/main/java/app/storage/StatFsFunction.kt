package app.storage

import android.os.StatFs

/** The total size in bytes of the file system a StatFs describes. */
object StatFsFunction : (StatFs) -> Long {
    override fun invoke(statFs: StatFs): Long = statFs.blockCountLong * statFs.blockSizeLong
}
