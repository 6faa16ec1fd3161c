/*
 * Works out a two-letter country code for the device, trying the SIM first and then locale
 * settings.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.synerix.android.appcontext.AppContextHolder
import java.util.Locale

object CountryUtils {
    /**
     * 读取 sim 卡所在 country
     * 若 sim 卡没有，则用相关 api 获取该 country。
     */
    @JvmStatic
    fun getSimCountry(): String {
        val context = AppContextHolder.appContext
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCode: String? = telephonyManager.simCountryIso
        // Fallback order is SIM country ISO, then the first system locale, then the default
        // locale, and finally "UNKNOWN".
        if (TextUtils.isEmpty(countryCode)) {
            val locale = runCatching {
                // The system locale list may be empty or throw; either case falls back to
                // Locale.getDefault().
                Resources.getSystem().configuration.locales.get(0) ?: Locale.getDefault()
            }.getOrElse {
                Locale.getDefault()
            }
            countryCode = locale.country
        }

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().country
        }

        // Reached with an empty code only when every source gave nothing.
        return if (TextUtils.isEmpty(countryCode)) {
            "UNKNOWN"
        } else {
            countryCode ?: "UNKNOWN"
        }
    }

}
