package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.reports.Entitlement

/**
 * A modifier element that measures the layout it wraps. Intrinsic sizes are derived
 * by running [delay] with only the opposite dimension bounded.
 */
interface IntrinsicMeasurable : Modifier.Element {
    /**
     * Measures [preference] within the given [constraints].
     *
     * @return the result of the measurement.
     */
    fun delay(
        displayState: MeasureScope,
        preference: Measurable,
        constraints: Constraints
    ): MeasureResult

    /**
     * Minimum intrinsic width of [preference] for the given height.
     */
    fun minIntrinsicWidth(
        displayState: Entitlement,
        preference: ChildMeasurable,
        shouldAnimate: Int
    ): Int {
        val intrinsicMeasurable = IntrinsicMeasurableWrapper(
            preference,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Width
        )
        // Only maxHeight is bounded; width stays 0 to Infinity. For example, 40 gives
        // Constraints(0, Infinity, 0, 40), so the measured width is the width needed at that
        // height.
        val constraints = Constraints(maxHeight = shouldAnimate)
        // The wrapper turns the intrinsic scope into a MeasureScope with the same layout
        // direction, so delay serves intrinsics too.
        val placeable = delay(
            MeasureScopeWrapper(displayState, displayState.layoutDirection),
            intrinsicMeasurable,
            constraints
        )
        // Only the width is read; the result's height is ignored.
        return placeable.width
    }

    /**
     * Minimum intrinsic height of [preference] for the given width.
     */
    fun minIntrinsicHeight(
        displayState: Entitlement,
        preference: ChildMeasurable,
        additionalY: Int
    ): Int {
        val intrinsicMeasurable = IntrinsicMeasurableWrapper(
            preference,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Height
        )
        // Only maxWidth is bounded, so the measured height is the height needed at that width.
        val constraints = Constraints(maxWidth = additionalY)
        val placeable = delay(
            MeasureScopeWrapper(displayState, displayState.layoutDirection),
            intrinsicMeasurable,
            constraints
        )
        // Only the height is read; the result's width is ignored.
        return placeable.height
    }

    /**
     * Maximum intrinsic height of [preference] for the given width.
     */
    fun maxIntrinsicHeight(
        displayState: Entitlement,
        preference: ChildMeasurable,
        defaultColor: Int
    ): Int {
        val intrinsicMeasurable = IntrinsicMeasurableWrapper(
            preference,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Height
        )
        // Same width-bounded constraints as the min case; only the wrapper's Max flag differs.
        val constraints = Constraints(maxWidth = defaultColor)
        val placeable = delay(
            MeasureScopeWrapper(displayState, displayState.layoutDirection),
            intrinsicMeasurable,
            constraints
        )
        return placeable.height
    }

    /**
     * Maximum intrinsic width of [preference] for the given height.
     */
    fun maxIntrinsicWidth(
        displayState: Entitlement,
        preference: ChildMeasurable,
        displayTracker: Int
    ): Int {
        val intrinsicMeasurable = IntrinsicMeasurableWrapper(
            preference,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Width
        )
        // Same height-bounded constraints as the min case; only the wrapper's Max flag differs.
        val constraints = Constraints(maxHeight = displayTracker)
        val placeable = delay(
            MeasureScopeWrapper(displayState, displayState.layoutDirection),
            intrinsicMeasurable,
            constraints
        )
        return placeable.width
    }
}
