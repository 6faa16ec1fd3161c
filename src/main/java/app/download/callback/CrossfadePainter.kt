/*
 * Crossfades from a start painter to an end painter over durationMillis, timed from the first
 * draw. With reverse set, the start layer fades out as the end fades in. Otherwise the start layer
 * stays at full alpha. After the duration, the start painter is dropped and only the end painter
 * is drawn. The caller's alpha and color filter apply to both layers, each scaled by contentScale
 * and centered.
 */
package app.download.callback

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import androidx.compose.ui.graphics.painter.Painter
import android.os.SystemClock
import kotlin.math.max

internal class CrossfadePainter(
    private var startPainter: Painter?,
    private val endPainter: Painter?,
    private val contentScale: ContentScale,
    private val reverse: Boolean,
    private val durationMillis: Int,
) : Painter() {

    private val iterations = mutableIntStateOf(0)
    private var startTime = -1L
    /**
     * Once set, onDraw draws only the end painter and skips the clock.
     */
    private var finished = false

    private val alpha = mutableFloatStateOf(1.0f)
    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() {
            // A null painter counts as zero size. If either size is unspecified, the result is
            // unspecified; otherwise it takes the larger value of each dimension, so 100x40 and
            // 60x80 give 100x80.
            val s0 = startPainter?.intrinsicSize ?: Size.Zero
            val s1 = endPainter?.intrinsicSize ?: Size.Zero

            if (s0 == Size.Unspecified || s1 == Size.Unspecified) {
                return Size.Unspecified
            }

            return Size(
                width = max(s0.width, s1.width),
                height = max(s0.height, s1.height),
            )
        }

    override fun DrawScope.onDraw() {
        val finished = finished
        val endPainter = endPainter
        val alpha = alpha.floatValue

        if (finished) {
            drawPainter(endPainter, alpha)
            return
        }

        val now = SystemClock.uptimeMillis()
        if (startTime == -1L) {
            startTime = now
        }

        // Compute the animation progress.
        val fraction = (now - startTime).toFloat() / durationMillis
        val linearProgress = fraction.coerceIn(0f, 1f)
        val animatedValue = alpha * linearProgress

        val startAlpha = if (reverse) alpha - animatedValue else alpha
        val endAlpha = animatedValue

        // Mark this animation as finished if we've reached the end of the animation duration.
        this@CrossfadePainter.finished = fraction >= 1

        // Draw the start and end images.
        drawPainter(startPainter, startAlpha)
        drawPainter(endPainter, endAlpha)

        if (this@CrossfadePainter.finished) {
            // Allow the start image to be garbage collected.
            startPainter = null
        } else {
            // Force invalidate.
            iterations.intValue++
        }
    }

    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        // Skips null painters and non-positive alpha, such as the start layer once reverse has
        // faded it to zero.
        if (painter == null || alpha <= 0) return

        val size = size
        val srcSize = painter.intrinsicSize
        // Uses the canvas size when either size is unknown or empty; otherwise it scales the
        // intrinsic size, so a 200x100 source with Fit in a 100x100 canvas gives 100x50.
        val dstSize = when {
            srcSize == Size.Unspecified || srcSize.isEmpty()
                || size == Size.Unspecified || size.isEmpty() -> size
                else -> srcSize * contentScale.computeScaleFactor(
                srcSize,
                size
            )
        }
        val colorFilter = this@CrossfadePainter.colorFilter.value

        if (size == Size.Unspecified || size.isEmpty()) {
            // Fast path: draw the painter directly if we have no size.
            with(painter) {
                draw(dstSize, alpha, colorFilter)
            }
        } else {
            // Slow path: draw the painter at the center of the canvas.
            val dx = (size.width - dstSize.width) / 2
            val dy = (size.height - dstSize.height) / 2

            // Insets by half the spare space to center the layer, e.g. dy 25 for 100x50 in
            // 100x100; the inverse inset restores the bounds for the next layer.
            drawContext.transform.inset(dx, dy, dx, dy)
            with(painter) {
                draw(dstSize, alpha, colorFilter)
            }
            drawContext.transform.inset(-dx, -dy, -dx, -dy)
        }
    }
}
