package storage

import app.util.CommonPrefsHelper

/** The app's common preferences, read and written with the application context. */
object AppPrefs {
    fun getInt(key: String, default: Int): Int = CommonPrefsHelper.getCommonInt(key, default)

    fun getString(key: String): String = CommonPrefsHelper.getCommonString(key)

    fun putString(key: String, value: String?) = CommonPrefsHelper.putCommonString(key, value)
}
