package app.core

import androidx.core.content.ContextCompat
import com.synerix.android.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.R

/** Colours of the app's theme, for views coloured in code. */
object ThemeUtils {

    /** The theme's primary colour. */
    @JvmStatic
    fun primaryColor(): Int = ContextCompat.getColor(AppContextHolder.appContext, R.color.colorPrimary)
}
