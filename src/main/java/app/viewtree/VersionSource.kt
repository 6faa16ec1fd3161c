package app.viewtree

import android.os.Build

/** The Android API level the app runs on. */
object VersionSource {
    @JvmStatic
    fun version(): Int = Build.VERSION.SDK_INT
}
