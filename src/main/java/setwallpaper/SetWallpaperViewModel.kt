package setwallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import app.util.RingtoneWallpaperHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * The wallpaper screen's state: the shared preview player (playerHolder) and setting a photo as
 * wallpaper.
 */
class SetWallpaperViewModel : ViewModel() {

    val playerHolder = AtomicReference(WallpaperPlayer())

    /**
     * Sets drawable as the wallpaper of target ("home": the home screen, "lock": the lock screen,
     * anything else: both), then tells onFinished whether it worked. Runs off the main thread.
     */
    fun setWallpaper(drawable: Drawable?, activity: Activity, target: String, onFinished: (Boolean) -> Unit) {
        val bitmap: Bitmap? = drawable?.let { runCatching { it.toBitmap() }.getOrNull() }
        if (bitmap == null) {
            onFinished(false)
            return
        }
        val flag = when (target) {
            "home" -> WallpaperManager.FLAG_SYSTEM
            "lock" -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        val manager = WallpaperManager.getInstance(activity.applicationContext)
        val id = RingtoneWallpaperHelper.setWallpaperBitmap(manager, bitmap, flag)
        onFinished(id != 0)
    }

    override fun onCleared() {
        playerHolder.get().release()
    }
}
