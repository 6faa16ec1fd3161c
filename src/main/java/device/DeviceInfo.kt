package device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import com.synerix.android.appcontext.AppContextHolder
import java.util.Locale

/** Facts about the device and this app that reports and backend requests send along. */
object DeviceInfo {

    /**
     * The user's country code in upper case: the SIM's country, else that of the default locale,
     * else "UNKNOWN".
     */
    @JvmStatic
    @JvmOverloads
    fun getCountry(context: Context? = AppContextHolder.applicationContext): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = runCatching { tm?.simCountryIso }.getOrNull()
        val country = if (!sim.isNullOrEmpty()) sim else Locale.getDefault().country
        return if (country.isNullOrEmpty()) "UNKNOWN" else country.uppercase(Locale.US)
    }

    // A null context (the app not yet known to the caller) gives 0 or "".

    @JvmStatic
    fun getVersionCode(context: Context?): Long = runCatching {
        PackageInfoCompat.getLongVersionCode(context!!.packageManager.getPackageInfo(context.packageName, 0))
    }.getOrDefault(0L)

    @JvmStatic
    fun getVersionName(context: Context?): String = try {
        context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The device's ANDROID_ID, "" when the system gives none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String =
        runCatching { Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID) }.getOrNull() ?: ""

    @JvmStatic
    fun getPackageName(context: Context?): String = context?.packageName ?: ""
}
