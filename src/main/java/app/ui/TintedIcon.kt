/*
 * Draws a painter at a fixed size and can recolor it with the theme's dark icon tint. It has no
 * content description, so accessibility services treat it as decorative.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalColorScheme

@Composable
fun TintedIcon(
    modifier: Modifier = Modifier,
        painter: Painter,
    size: Dp = 24.dp,
    tinted: Boolean = true,
) {
    val colorScheme = LocalColorScheme.current
        val tintColor = colorScheme.darkIconTint
    // Tint only when requested and the color scheme defines a tint color
    val colorFilter = if (!tinted || tintColor == null)
        null
    else
        ColorFilter.tint(tintColor, BlendMode.SrcIn)

    // SrcIn keeps the painter's alpha shape and replaces its colors with the tint, so a
    // multicolored icon turns one flat color.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = colorFilter
    )
}
