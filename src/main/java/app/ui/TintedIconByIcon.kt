/*
 * Passes icon on as the painter of the other TintedIcon, keeping the same defaults.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [TintedIcon] for callers that name the painter `icon`. */
@Composable
fun TintedIcon(icon: Painter, modifier: Modifier = Modifier, size: Dp = 24.dp, tinted: Boolean = true) {
    // Only the other overload has a painter parameter, so this named call cannot recurse into
    // itself.
    TintedIcon(modifier = modifier, painter = icon, size = size, tinted = tinted)
}
