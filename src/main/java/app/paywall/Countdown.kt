/*
 * Renders a seconds count as three HH:MM:SS boxes in a row. Each digit pair is centered in a 56dp
 * rounded box, and all three boxes use one shared gradient brush. The caller passes the total
 * seconds on each recomposition; nothing here ticks or keeps state.
 */
package app.paywall

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Countdown(
    modifier: Modifier,
    seconds: Int,
    color: Color,
    gradientColors: List<Color>,
    style: String
) {
    // Splits seconds into fields, each zero-padded to two digits: 3725 gives hh 01, mm 02, ss 05.
    // Hours are not wrapped at 24, so 360000 seconds give hh 100, three digits in the same 56dp
    // box.
    val ss = (seconds % 60).let { String.format("%02d", it) }
    val mm = ((seconds / 60) % 60).let { String.format("%02d", it) }
    val hh = (seconds / 3600).let { String.format("%02d", it) }
    // Any style other than "radial" or "vertical", including an unknown string, falls back to a
    // horizontal gradient.
    val brush = when (style) {
        "radial" -> {
            // The radius is 42dp converted to whole pixels with the system display density,
            // rounded by adding 0.5 and truncating: density 2.0 gives 84.5, so 84px.
            val radius = (42.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            Brush.radialGradient(gradientColors, radius = radius)
        }
        "vertical" -> Brush.verticalGradient(gradientColors)
        else -> Brush.horizontalGradient(gradientColors)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // size comes before background, so the brush fills the whole 56dp box; wrapContentSize
        // then centers the text inside that box.
        Text(
            text = hh,
            modifier = Modifier
                .size(56.dp)
                .background(brush, RoundedCornerShape(16.dp))
                .wrapContentSize(Alignment.Center),
            color = color,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = ":",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = color,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = mm,
            modifier = Modifier
                .size(56.dp)
                .background(brush, RoundedCornerShape(16.dp))
                .wrapContentSize(Alignment.Center),
            color = color,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = ":",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = color,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = ss,
            modifier = Modifier
                .size(56.dp)
                .background(brush, RoundedCornerShape(16.dp))
                .wrapContentSize(Alignment.Center),
            color = color,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
