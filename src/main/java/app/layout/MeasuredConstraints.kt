/*
 * Declares constraints that can measure, drop their bounds, and clamp packed Long sizes and
 * offsets.
 */
package app.layout

import app.geometry.LookaheadResult

interface MeasuredConstraints {
    fun lookaheadMeasure(screenContent: MeasuredConstraints, availableLandscape: Boolean): LookaheadResult
    fun copyWithoutBounds(): MeasuredConstraints
    fun constrainSize(packedSize: Long): Long
    fun toPixelOffset(anchor: Long): Long
    val maxSize: Long
    val isFixed: Boolean
}
