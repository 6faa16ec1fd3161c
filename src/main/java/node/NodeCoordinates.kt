package node

import androidx.compose.ui.layout.LayoutCoordinates

/** Layout coordinates of a node that may be wrapped by an outer node's coordinates. */
interface NodeCoordinates : LayoutCoordinates {
    val wrappedBy: NodeCoordinates?
}
