/*
 * Builds the content lambda for a Row-based button rather than drawing anything itself. It shows
 * an optional icon, then the label in medium weight.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Row content of a button: an optional tinted icon followed by the label
fun ButtonContent(
    icon: Painter?,
        text: String,
    textColor: Color,
    fontSize: TextUnit,
        tinted: Boolean
): @Composable RowScope.() -> Unit = {
    icon?.let {
        // TintedIcon uses its default 24.dp size. Tinting also needs the color scheme to define a
        // tint color.
        TintedIcon(
            painter = icon,
            tinted = tinted
        )

        // The 8.dp gap is added only with an icon, so a text-only button has no leading space.
        Spacer(modifier = Modifier.width(8.dp))
    }

    Text(text = text, modifier = Modifier, color = textColor, fontSize = fontSize, fontWeight = FontWeight.Medium)
}
