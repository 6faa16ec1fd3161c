package app.imageutil

import android.graphics.Bitmap
import android.os.Build

/** Bitmap config checks. */
object ConfigUtils {
    /** True for HARDWARE bitmaps (API 26+), which cannot be drawn into through a Canvas. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
