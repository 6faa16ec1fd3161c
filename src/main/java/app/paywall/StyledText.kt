/*
 * Draws text at the largest size in fontSizeRange that fits, lowering it by one step after each
 * layout that overflows. The text is measured at every trial size but stays hidden until a layout
 * fits or the next step would fall below min. It then draws at the last size tried, which may
 * still overflow.
 */
package app.paywall

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun StyledText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // Starts at the largest size and shrinks until the text fits; drawing waits until then
    var fontSizeValue by remember { mutableStateOf(fontSizeRange.max.value) }
    // Both values are remembered with no key, so the size never grows back. New, longer text may
    // shrink it further, while shorter text keeps the smaller size.
    var readyToDraw by remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // drawWithContent skips drawContent while the size is being fitted, so overflowing
            // trial sizes take up space but are never shown.
            if (readyToDraw) drawContent()
        },
        color = color,
        fontSize = fontSizeValue.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.didOverflowHeight || result.didOverflowWidth) {
                // For example, with max 24sp, step 2sp and min 12sp, an overflow at 24 tries 22,
                // then 20, and so on. If 12sp still overflows, the next size of 10 is below min,
                // so the text draws at 12.
                val nextSize = fontSizeValue - fontSizeRange.step.value
                if (nextSize >= fontSizeRange.min.value) {
                    fontSizeValue = nextSize
                } else {
                    readyToDraw = true
                }
            } else {
                readyToDraw = true
            }
        },
        style = style,
    )
}
