package app.sdk

import android.os.Build
import kotlin.lazy

object SdkVersion {
    init {
        // The returned value is not kept.
        lazy { Build.VERSION.SDK_INT }
    }

    @JvmStatic
    fun isAndroidQOrLater(): Boolean {
        // True on API 29 (Q) and newer, false on older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
