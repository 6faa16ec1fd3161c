/*
 * Reads and writes one private SharedPreferences file, "common_sp", through static helpers. Each
 * helper reopens the file by name, so every caller shares the same keys. Missing keys return the
 * caller's default, or 0 or "" in the fixed-default variants. Several functions only forward to
 * others under different names or argument orders, so Java callers with different expectations
 * reach the same storage.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper

import java.text.SimpleDateFormat
import java.util.Locale

object CommonPrefs {
    private const val SP_NAME = "common_sp"

    /**
     * One shared formatter that writes a four-digit year, a two-digit month and a two-digit day
     * joined by hyphens. The English locale keeps the output the same whatever the device
     * language.
     */
    @JvmField
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)


    /**
     * Returns defValue when the key is absent, so the result is null when defValue is null.
     */
    @JvmStatic
    fun getString2(context: Context, key: String, defValue: String?) =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue)

    /**
     * With commit true the write happens synchronously on the calling thread and its success flag
     * is discarded; with false it is queued through apply.
     */
    @SuppressLint("ApplySharedPref")
    @JvmStatic
    fun putBoolean2(context: Context, key: String, value: Boolean, commit: Boolean) {
        val editor =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value)
        if (commit) editor.commit()
        else editor.apply()
    }

    /**
     * The argument order is key, context, commit, value, which differs from putBoolean2. Callers
     * must keep to it, because key and value have different types but context and commit sit
     * between them.
     */
    @SuppressLint("ApplySharedPref")
    @JvmStatic
    fun putInt2(key: String, context: Context, commit: Boolean, value: Int) {
        val editor =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value)
        if (commit) editor.commit()
        else editor.apply()
    }

    /**
     * Always written with apply. A null value removes the key, so a later getString2 returns its
     * default.
     */
    @JvmStatic
    fun putString2(context: Context, key: String?, value: String?) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value)
            .apply()
    }

    @JvmStatic
    fun getLong2(context: Context, key: String?, default: Long) =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(key, default)

    @JvmStatic
    fun putLong2(context: Context, key: String?, value: Long) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(key, value)
            .apply()
    }

    @JvmStatic
    fun getLongOrZero(context: ContextWrapper, key: String?) =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(key, 0)

    @JvmStatic
    fun getIntOrZero(context: Context, key: String?): Int =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, 0)

    /**
     * The default comes before the key here, unlike getLong2.
     */
    @JvmStatic
    fun getIntWithDefault(context: Context, default: Int, key: String?): Int =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, default)

    /** getLong2 and putLong2 under the names the permission helpers call. */
    @JvmStatic
    fun getLong(context: Context, key: String?, default: Long): Long = getLong2(context, key, default)

    @JvmStatic
    fun putLong(context: Context, key: String?, value: Long) = putLong2(context, key, value)

    /** The developer screen's names, in its argument orders. */
    @JvmStatic
    fun getInt(context: Context, default: Int, key: String?): Int = getIntWithDefault(context, default, key)

    @JvmStatic
    fun putInt(key: String, context: Context, commit: Boolean, value: Int) = putInt2(key, context, commit, value)

    /**
     * This overload is told apart from getLong(context, key, default) only by the Long coming
     * first, so swapping the arguments selects the other one.
     */
    @JvmStatic
    fun getLong(default: Long, context: Context, key: String?): Long = getLong2(context, key, default)

    /**
     * Mirrors the overload above with the value first; it writes through apply like putLong2.
     */
    @JvmStatic
    fun putLong(value: Long, context: Context, key: String?) = putLong2(context, key, value)

    /** getCommonBoolean and putBoolean2 under the names the preview layouts call. */
    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = getCommonBoolean(context, key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean, commit: Boolean) = putBoolean2(context, key, value, commit)

    @JvmStatic
    fun getCommonBoolean(context: Context, key: String, default: Boolean): Boolean =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, default)

    /**
     * Same result as getString: "" when the key is absent, but null when a null string was stored.
     */
    @JvmStatic
    fun getStringOrEmpty(context: Context, key: String): String? =
        getString2(context, key, "")

    /** The string stored under [key]; empty when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String): String? = getString2(context, key, "")

    /** The stored long under [key]; 0 when there is none. */
    @JvmStatic
    fun getLong(context: Context, key: String?): Long = getLong2(context, key, 0L)

    /** [DATE_FORMAT] under the name some callers read. */
    @JvmField
    val dateFormat: SimpleDateFormat = DATE_FORMAT

}
