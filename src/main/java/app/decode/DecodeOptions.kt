package app.decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.size.Size

/** How an image is fitted into its target: fill it (crop) or fit inside it. */
enum class Scale { FILL, FIT }

/** When EXIF orientation is read: never, only for formats known to carry it, or always. */
enum class ExifOrientationPolicy { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }

/** The settings of one decode: target size and scale, bitmap config and colour handling. */
class DecodeOptions(
    val context: Context,
    val size: Size = Size.ORIGINAL,
    val scale: Scale = Scale.FIT,
    val config: Bitmap.Config? = Bitmap.Config.ARGB_8888,
    val colorSpace: ColorSpace? = null,
    val allowInexactSize: Boolean = false,
    val allowRgb565: Boolean = false,
    val premultipliedAlpha: Boolean = true,
)
