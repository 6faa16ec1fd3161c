/*
 * Reads the advertising_id entry from secure settings through the app context's content resolver
 * and returns it as AdIdInfo, or null if the read throws.
 */
package ad.id

import android.provider.Settings
import app.adid.AdIdProvider
import app.adinfo.AdIdInfo
import com.synerix.android.appcontext.AppContextHolder

/**
 * Reads the advertising id stored in the secure settings.
 */
internal class AdvertisingIdSettings : AdIdProvider {
    override fun getAdIdInfo(): AdIdInfo? {
        return try {
            val id =
                Settings.Secure.getString(
                    AppContextHolder.appContext.contentResolver, "advertising_id"
                ).orEmpty()
            // Limit tracking is always reported false here.
            AdIdInfo(id, false, "SecureSettings")
        } catch (e: Throwable) {
            null
        }
    }
}
