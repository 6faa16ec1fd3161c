package app.common

import android.content.Context
import androidx.annotation.StringRes

/** String resources read through a context (the account-lock dialog's texts). */
object StringUtils {

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun formatString(context: Context, @StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
}
