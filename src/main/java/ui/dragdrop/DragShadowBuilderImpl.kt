/*
 * Draws a drag shadow for the Android view drag system by running a Compose draw block on the
 * platform canvas. It also reports the shadow's pixel size and a centered touch point.
 */
package ui.dragdrop

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import app.functions.AndroidCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class DragShadowBuilderImpl(
    val density: Density,
    val size: Size,
    val drawBlock: DrawScope.() -> Unit,
) : View.DragShadowBuilder() {

    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        val directions = LayoutDirection.Ltr
        val composeCanvas = AndroidCanvas()
        // Wraps the platform canvas so the Compose draw block can draw onto it.
        composeCanvas.internalCanvas = canvas
        val params = drawScope.drawParams
        // The scope's density, direction, canvas and size are saved and restored after drawing, so
        // the scope ends as it began. Layout direction is always left-to-right while drawing.
        val previousDensity = params.density
        val previousDirection = params.layoutDirection
        val previousCanvas = params.canvas
        val previousSize = params.size
        params.density = density
        params.layoutDirection = directions
        params.canvas = composeCanvas
        params.size = size
        // save and restore undo any transform or clip the draw block leaves on the canvas.
        composeCanvas.save()
        drawBlock(drawScope)
        composeCanvas.restore()
        params.density = previousDensity
        params.layoutDirection = previousDirection
        params.canvas = previousCanvas
        params.size = previousSize
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        with(density) {
            // Converts the pixel size to Dp and back, rounding to whole pixels; for example, 100.4
            // by 50.6 becomes 100 by 51.
            outShadowSize.set(size.width.toDp().roundToPx(), size.height.toDp().roundToPx())
        }
        // The touch point is the center, computed with integer division, so a width of 101 gives x
        // = 50.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
