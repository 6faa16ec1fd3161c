package app.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

/**
 * [MeasureScope] that forwards every [IntrinsicMeasureScope] call to a delegate but
 * reports its own [LayoutDirection]. This lets intrinsic queries reuse measure logic.
 */
internal class MeasureScopeWrapper(
    private val measureScope: IntrinsicMeasureScope,
    override val layoutDirection: LayoutDirection
) : MeasureScope, IntrinsicMeasureScope by measureScope {
    /**
     * Never runs placementBlock; it only records the size and alignment lines.
     */
    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Negative sizes are clamped to 0; each dimension has to fit into 24 bits.
        val w = if (width < 0) 0 else width
        val h = if (height < 0) 0 else height
        // The top 8 bits must be clear: 16777215 (0xFFFFFF) passes, 16777216 throws. Clamping
        // first keeps a negative value's sign bit from failing this check.
        if ((w and 0xFF000000.toInt()) != 0 || (h and 0xFF000000.toInt()) != 0) {
            error(
                "Size($w x $h) is out of range. Each dimension must be between 0 and " +
                    "16777215."
            )
        }
        return SizedMeasureResult(w, h, alignmentLines)
    }
}
