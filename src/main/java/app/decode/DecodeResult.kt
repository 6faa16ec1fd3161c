package app.decode

import android.graphics.drawable.Drawable

/** A decoded image; isSampled tells it was decoded smaller or scaled from its source size. */
class DecodeResult(val drawable: Drawable, val isSampled: Boolean)
