/*
 * Forwards each call unchanged to CommonPrefs, keeping CommonPrefs' argument order, which differs
 * from method to method.
 */
package prefs

import android.content.Context
import app.util.CommonPrefs

/**
 * The app's common preferences (CommonPrefs) in the call forms the parse uses.
 */
object Prefs {

    fun getInt(context: Context, default: Int, key: String?): Int = CommonPrefs.getIntWithDefault(context, default, key)

    fun getIntOrZero(context: Context, key: String?): Int = CommonPrefs.getIntOrZero(context, key)

    /**
     * The argument order here is key, context, commit, value, unlike the getters, and commit is
     * passed straight to CommonPrefs.putInt2.
     */
    fun putInt(key: String, context: Context, commit: Boolean, value: Int) {
        CommonPrefs.putInt2(key, context, commit, value)
    }

    fun getString(context: Context, key: String): String? = CommonPrefs.getStringOrEmpty(context, key)

    fun putString(context: Context, key: String?, value: String?) {
        CommonPrefs.putString2(context, key, value)
    }
}
