package app.compat4

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkCompat {

    const val VERSION_BASE = 0

    class ExtensionHelper private constructor() {
        companion object {
            @JvmStatic
            fun readExtensionVersion(version: Int) {
                SdkExtensions.getExtensionVersion(version)
            }
        }
    }

    init {
        // SDK extension versions can only be read on API 30 and above
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionHelper.readExtensionVersion(30)
            ExtensionHelper.readExtensionVersion(31)
            ExtensionHelper.readExtensionVersion(33)
            ExtensionHelper.readExtensionVersion(1000000)
        }
    }

    /**
     * Helper function to check if the device codename is greater or equal to the requested one.
     * Both codenames are upper-cased and compared as strings; release builds ("REL") always return false.
     */
    fun isCodenameAtLeast(requestCodeName: String, deviceCodename: String): Boolean {
        return ("REL" != deviceCodename && deviceCodename.uppercase(Locale.ROOT)
            .compareTo(requestCodeName.uppercase(Locale.ROOT)) >= 0)
    }

    /**
     * True on API 35 and above, or on API 34 builds whose codename is at least "VanillaIceCream".
     */
    fun isAtLeastVanillaIceCream(): Boolean {
        return if (Build.VERSION.SDK_INT >= 35) {
            true
        } else Build.VERSION.SDK_INT >= 34 && isCodenameAtLeast(
            "VanillaIceCream",
            Build.VERSION.CODENAME
        )
    }
}
