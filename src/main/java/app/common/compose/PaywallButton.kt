/*
 * Draws the paywall's rounded button as a clickable column. The clip, fill and border share one 24
 * dp shape. While loading, the button ignores clicks and shows only a spinner in place of its
 * texts.
 */
package app.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The paywall's button: a title with an optional sub-title, filled with [brush] when given, else with
 * [backgroundColor] (or [disabledColor] while [loading]); an optional border; a progress indicator while [loading].
 */
@Composable
fun PaywallButton(
    modifier: Modifier,
    text: String,
    subText: String?,
    backgroundColor: Color,
    disabledColor: Color,
    brush: Brush?,
    textColor: Color,
    borderWidth: Float,
    borderColor: Color,
    subTextColor: Color?,
    indicatorColor: Color,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // One shape for clip, fill and border, so the fill and the border line follow the same rounded
    // corners the click ripple is clipped to.
    val shape = RoundedCornerShape(24.dp)
    var box = modifier.clip(shape)
    // A brush wins over both colours, so a gradient button keeps its gradient even while loading.
    box = if (brush != null) box.background(brush, shape) else box.background(if (loading) disabledColor else backgroundColor, shape)
    // A width of 0 or less draws no border; for example, 1.5f gives a 1.5 dp line.
    if (borderWidth > 0f) box = box.border(borderWidth.dp, borderColor, shape)
    Column(
        modifier = box.clickable(enabled = !loading, onClick = onClick).padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (loading) {
            CircularProgressIndicator(color = indicatorColor)
        } else {
            Text(text = text, color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (!subText.isNullOrEmpty()) {
                // An empty sub-title is not drawn; without a sub-title colour it takes the title's
                // colour.
                Text(text = subText, color = subTextColor ?: textColor, fontSize = 12.sp)
            }
        }
    }
}
