package imageload

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options shared by the ad images: kept on disk in both the original and the resized form.
 */
object GlideOptions {
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
