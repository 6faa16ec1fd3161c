package parser

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.LayoutCoordinates
import common.OffsetFactory
import geometry.PackedOffset

// The parser's helpers work on sizes and offsets packed in a Long; these read the Compose layout API that way.

internal fun LayoutCoordinates.parentCoordinates(): LayoutCoordinates? = parentLayoutCoordinates

/** The size packed as width in the high 32 bits and height in the low 32 bits. */
internal fun LayoutCoordinates.size(): Long =
    (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

internal fun LayoutCoordinates.localToWindow(offset: Long): Long {
    val window = localToWindow(Offset(PackedOffset.getX(offset), PackedOffset.getY(offset)))
    return OffsetFactory.offset(window.x, window.y)
}

internal fun IntrinsicMeasurable.parentData(): Any? = parentData
