package config

import android.content.Context
import com.synerix.android.appcontext.AppContextHolder

/** Facts about the installed app that screens show (its name). */
class AppSettings(private val context: Context) {

    /** The app's label as the launcher shows it, or null when it can't be read. */
    fun getAppName(): String? = runCatching {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    companion object {
        /** Settings of the running app, or null before the app context is set. */
        @JvmStatic
        val INSTANCE: AppSettings?
            get() = runCatching { AppSettings(AppContextHolder.appContext) }.getOrNull()
    }
}
