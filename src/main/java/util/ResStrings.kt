package util

import android.content.Context
import androidx.annotation.StringRes

/** The string resource [id] read through this context. */
fun Context.string(@StringRes id: Int): String = getString(id)

/** The string resource [id] formatted with [args] (as Context.getString(id, args)). */
fun Context.formatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
