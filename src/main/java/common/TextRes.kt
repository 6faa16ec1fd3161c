package common

import android.content.Context

/**
 * String resources read through a context (the permission dialogs name theirs by id).
 */
object TextRes {

    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    /** The string [resId] with [arg] put in its first placeholder. */
    @JvmStatic
    fun getFormatString(context: Context, resId: Int, arg: Any?): String = context.getString(resId, arg)
}
