package app.util

import android.content.Context

/** The common preferences ("common_sp") under the names the audio extraction writes with. */
object PrefsUtil {

    /** commit: write at once on this thread; otherwise in the background. */
    fun putBoolean(context: Context, key: String, value: Boolean, commit: Boolean) =
        CommonPrefs.putBoolean2(context, key, value, commit)
}
