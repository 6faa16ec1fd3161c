package app.decode

import android.graphics.Paint

/** The paint bitmaps are redrawn with (filtered, anti-aliased). */
object DrawDefaults {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
