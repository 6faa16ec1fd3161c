package compose.alignment

import androidx.compose.ui.unit.LayoutDirection

/**
 * Positions are pixel offsets measured from the top-left of the free space. In the Long form, size
 * and space each pack the width into the high 32 bits and the height into the low 32 bits, which
 * is how BiasAlignment reads them. If the object is larger than the space, the offsets come out
 * negative and the object overflows the space.
 */
interface Alignment {
    /**
     * Calculates the position of an object of size [size], placed inside a container of size
     * [space]. [layoutDirection] may be taken into account for horizontal alignment. Positive
     * [IntOffset.x]/[IntOffset.y] are pointing to the right/down from [size] to [space].
     *
     * @param size The size of the object.
     * @param space The size of the free space.
     * @param layoutDirection The current layout direction.
     *
     * @return Offset to position the object inside the free space.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    /**
     * Horizontal-only alignment. It takes the layout direction so that start and end can swap in
     * right-to-left layouts, while center stays the same.
     */
    interface HorizontalAlignment {
        /**
         * Calculates the horizontal position of an object of size [size], placed inside a container
         * of size [space]. [layoutDirection] may be taken into account for horizontal alignment.
         * Positive [IntOffset.x] points to the right from [size] to [space].
         *
         * @param size The size of the object.
         * @param space The size of the free space.
         * @param layoutDirection The current layout direction.
         *
         * @return Offset to position the object inside the free space.
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    /**
     * Vertical-only alignment. It takes no layout direction, because top and bottom never flip.
     */
    interface VerticalAlignment {
        /**
         * Calculates the vertical position of an object of size [size], placed inside a container
         * of size [space]. Positive [IntOffset.y] points down from [size] to [space].
         *
         * @param size The size of the object.
         * @param space The size of the free space.
         *
         * @return Offset to position the object inside the free space.
         */
        fun align(size: Int, space: Int): Int
    }

    /**
     * Preset biases: -1 is start or top, 0 is center and 1 is end or bottom. For a 40-pixel gap
     * between object and space, these give offsets 0, 20 and 40. Start and End mirror in
     * right-to-left layouts, while the Top, Center and Bottom rows do not. The one-axis presets
     * return HorizontalAlignment or VerticalAlignment, so they only fit places that align along a
     * single axis.
     */
    companion object {
        /**
         * Align to the top start of the container. If the layout direction is left-to-right, this
         * will align to the top left of the container, otherwise this will
         * align to the top right.
         */
        val TopStart = BiasAlignment(-1f, -1f)

        /**
         * The top center of the container, regardless of the layout direction.
         */
        val TopCenter = BiasAlignment(0f, -1f)

        /**
         * Align to the top end of the container. If the layout direction is left-to-right, this
         * will align to the top right of the container, otherwise this will
         * align to the top left.
         */
        val TopEnd = BiasAlignment(1f, -1f)

        /**
         * Align to the center start of the container. If the layout direction is left-to-right,
         * this will align to the center left of the container, otherwise this will
         * align to the center right.
         */
        val CenterStart = BiasAlignment(-1f, 0f)

        /**
         * Align to the center of the container.
         */
        val Center = BiasAlignment(0f, 0f)

        /**
         * Align to the center end of the container. If the layout direction is left-to-right, this
         * will align to the center right of the container, otherwise this will
         * align to the center left.
         */
        val CenterEnd = BiasAlignment(1f, 0f)

        /**
         * Align to the bottom start of the container. If the layout direction is left-to-right,
         * this will align to the bottom left of the container, otherwise this will
         * align to the bottom right.
         */
        val BottomStart = BiasAlignment(-1f, 1f)

        /**
         * Align to the bottom center of the container.
         */
        val BottomCenter = BiasAlignment(0f, 1f)

        /**
         * Align to the bottom end of the container. If the layout direction is left-to-right, this
         * will align to the bottom right of the container, otherwise this will align to the bottom
         * left.
         */
        val BottomEnd = BiasAlignment(1f, 1f)

        /**
         * Align to the start (logical left) side (i.e. vertically center). If the layout direction
         * is left-to-right, this will align to the left side of the bound, otherwise this will
         * align to the right side of the bound.
         */
        val Start: Alignment.HorizontalAlignment = BiasAlignment.Horizontal(-1f)

        /**
         * Align to the center horizontally.
         */
        val CenterHorizontally: Alignment.HorizontalAlignment = BiasAlignment.Horizontal(0f)

        /**
         * Align to the end (logical right) side (i.e. vertically center). If the layout direction
         * is left-to-right, this will align to the right side of the bound, otherwise this will
         * align to the left side of the bound.
         */
        val End: Alignment.HorizontalAlignment = BiasAlignment.Horizontal(1f)

        /**
         * Align to the top side (i.e. horizontally center).
         */
        val Top: Alignment.VerticalAlignment = BiasAlignment.Vertical(-1f)

        /**
         * Align to the center vertically.
         */
        val CenterVertically: Alignment.VerticalAlignment = BiasAlignment.Vertical(0f)

        /**
         * Align to the bottom side (i.e. horizontally center).
         */
        val Bottom: Alignment.VerticalAlignment = BiasAlignment.Vertical(1f)
    }
}
