package selnevia.instagram.video.downloader.photo.advert.ui

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import imageload.GlideOptions

/**
 * Loads an ad's image (a URL) into a view of the ad page, unless the page is already gone.
 */
object AdImageLoader {
    @JvmStatic
    fun loadImage(activity: Activity, url: String, imageView: ImageView) {
        if (activity.isFinishing || activity.isDestroyed) return
        Glide.with(activity).load(url).apply(GlideOptions.defaultOptions()).into(imageView)
    }
}
