@file:JvmName("TextGradient")

package app.core

import android.widget.TextView
import app.core.ViewUtils2.applyGradient as applyGradientText

/** Paints the text with a left-to-right gradient from startColor to endColor. */
fun TextView.applyGradient(startColor: Int, endColor: Int) = applyGradientText(startColor, endColor)
