/*
 * Glide transformation that circle-crops profile pictures; its cache key, equality and hash all
 * come from one fixed id string, so every instance counts as the same transformation.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation for profile pictures: the picture cropped to a centred circle. */
class AvatarTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Feeding the fixed id bytes keeps cached results of this transformation under one key,
        // apart from other transformations.
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is AvatarTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "app.image.AvatarTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
