package app.util

import com.synerix.android.appcontext.AppContextHolder

object CommonPrefsHelper {
    fun getCommonString(key: String): String {
        val appContext = AppContextHolder.appContext
        // A missing value becomes an empty string, so callers never receive null.
        return CommonPrefs.getString2(appContext, key, "") ?: ""
    }

    fun putCommonString(key: String, value: String?) {
        val appContext = AppContextHolder.appContext
        CommonPrefs.putString2(appContext, key, value)
    }

    /** [getCommonString] under the name the home notification uses; a null key reads "". */
    fun getString(key: String?): String = getCommonString(key.orEmpty())

    /** [putCommonString] under the name the home notification uses. */
    fun putString(key: String, value: String?) = putCommonString(key, value)

    fun getCommonInt(key: String?, default: Int): Int {
        return CommonPrefs.getIntWithDefault(AppContextHolder.appContext, default, key)
    }
}
