package typeface

import android.graphics.Typeface

/** Creates platform typefaces for a generic family, or the default one, at a weight and style. */
interface TypefaceProvider {
    fun namedTypeface(font: GenericFamily, weight: TypefaceWeight, style: Int): Typeface

    fun defaultTypeface(weight: TypefaceWeight, style: Int): Typeface
}
