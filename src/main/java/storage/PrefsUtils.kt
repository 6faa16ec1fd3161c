package storage

import android.content.Context
import app.util.CommonPrefs

/** Writes to the app's common preferences; [commit] writes at once instead of in the background. */
object PrefsUtils {
    fun putInt(key: String, context: Context, commit: Boolean, value: Int) = CommonPrefs.putInt2(key, context, commit, value)
}
