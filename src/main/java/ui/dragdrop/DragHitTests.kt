/*
 * Tests whether a drag position, given in root coordinates, falls inside a target's laid-out
 * bounds.
 */
package ui.dragdrop

import app.reports.requireLayoutNode
import androidx.compose.ui.geometry.Offset

object DragHitTests {
    // Bounds are inclusive on all sides.
    fun containsPosition(target: DragAndDropTarget, position: Offset): Boolean {
        // A detached node, or a coordinator whose tail is detached, reports false before any
        // bounds are read.
        if (!target.node.isAttached) {
            return false
        }
        val coordinator = requireLayoutNode(target).nodes.innerCoordinator
        if (!coordinator.tail.isAttached) {
            return false
        }
        val size = coordinator.measuredSize
        // Example: a top-left corner at (10, 20) and a size of 100 by 50 accept x in 10..110 and y
        // in 20..70.
        val topLeft = coordinator.localToRoot(Offset.Zero)
        val left = topLeft.x
        val top = topLeft.y
        val bottom = size.height + top
        val x = position.x
        if (left <= x && x <= size.width + left) {
            val y = position.y
            return top <= y && y <= bottom
        }
        return false
    }
}
