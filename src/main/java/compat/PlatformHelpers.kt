package compat

import android.graphics.Typeface
import typeface.TypefaceStyles
import typeface.TypefaceWeight

/** Small platform conversions used by the font and resource helpers. */
object PlatformHelpers {
    /**
     * The android.graphics.Typeface style for a weight and style: weights from 600 up are bold,
     * style ITALIC is italic.
     */
    @JvmStatic
    fun typefaceStyle(weight: TypefaceWeight, style: Int): Int {
        val bold = weight.value >= 600
        val italic = TypefaceStyles.isSame(style, TypefaceStyles.ITALIC)
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }

    /** Keeps [exception] as a suppressed error of [cause], unless they are the same throwable. */
    @JvmStatic
    fun attachSuppressed(cause: Throwable, exception: Throwable) {
        if (cause !== exception) {
            cause.addSuppressed(exception)
        }
    }
}
