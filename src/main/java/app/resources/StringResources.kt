package app.resources

import android.content.Context
import com.synerix.android.appcontext.AppContextHolder

/** The string resource [resId], read through this context or, without one, the application context; null without either. */
fun Context?.getStringSafe(resId: Int): String? =
    runCatching { (this ?: AppContextHolder.applicationContext)?.getString(resId) }.getOrNull()

/** The string resource [resId] formatted with [args], like [getStringSafe]. */
fun Context?.getFormattedString(resId: Int, vararg args: Any?): String? =
    runCatching { (this ?: AppContextHolder.applicationContext)?.getString(resId, *args) }.getOrNull()
