/*
 * Forwards each call unchanged to DeviceInfo, passing the context through as given, null included.
 * Pairs such as getCountry and country give the same result.
 */
package app.device

import android.content.Context
import device.DeviceInfo

/** The parsers' view of [DeviceInfo], with the short names some of them use. */
object DeviceInfo2 {

    @JvmStatic
    fun getCountry(context: Context?): String = DeviceInfo.getCountry(context)

    @JvmStatic
    fun country(context: Context?): String = DeviceInfo.getCountry(context)

    /**
     * Both version-code names return DeviceInfo's Long unchanged.
     */
    @JvmStatic
    fun getVersionCode(context: Context?): Long = DeviceInfo.getVersionCode(context)

    @JvmStatic
    fun versionCode(context: Context?): Long = DeviceInfo.getVersionCode(context)

    @JvmStatic
    fun getVersionName(context: Context?): String = DeviceInfo.getVersionName(context)

    @JvmStatic
    fun getDeviceId(context: Context?): String = DeviceInfo.getDeviceId(context)

    @JvmStatic
    fun getPackageName(context: Context?): String = DeviceInfo.getPackageName(context)
}
