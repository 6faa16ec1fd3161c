package app.imageutil

import app.decode.Scale

/** Target dimensions of a decode in pixels. */
object Scaling {
    /** A target side in pixels; an unbounded side (Int.MAX_VALUE) is filled by FILL and ignored by FIT. */
    @JvmStatic
    fun toPx(dimension: Int, scale: Scale): Int =
        if (dimension != Int.MAX_VALUE) dimension
        else if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
}
