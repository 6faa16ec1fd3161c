/*
 * Routes drag and drop events through a tree of DragAndDropNode modifiers. onMoved hit-tests
 * descendants to find the one under the pointer and sends it entered, moved and exited events.
 * This node's childTarget receives those events whenever no descendant is hit. currentTarget
 * carries the last hit descendant between moves and is cleared by onEnded and onReset. onStarted
 * walks attached descendants to notify and clear their targets before a session begins.
 */
package ui.dragdrop

import app.compat.measurement.PackUtils
import app.dispatch.LayoutNode
import app.reports.LazyFactory
import app.reports.TraversableNode
import app.reports.TraversalAction
import app.reports.requireOwner
import androidx.compose.ui.Modifier

class DragAndDropNode(val layoutNode: LayoutNode) : Modifier.Node(), TraversableNode, DragAndDropTarget {
    /**
     * All instances share TraversalKey.Key as their traverse key.
     */
    override val traverseKey: Any
        get() = modifierValue
    val modifierValue: TraversalKey = TraversalKey.Key

    /**
     * The descendant target that currently receives the drag events.
     */
    var currentTarget: DragAndDropTarget? = null

    /**
     * This node's own target; must be null when a drag and drop session starts.
     */
    var childTarget: DragAndDropTarget? = null

    override fun onDrop(event: StatusRepository): Boolean {
        // A drop goes to the hit descendant when there is one, otherwise to childTarget. With
        // neither, it reports false, meaning the drop was not handled.
        return if (currentTarget == null) {
            childTarget?.onDrop(event) ?: false
        } else {
            currentTarget!!.onDrop(event)
        }
    }

    override fun onStarted(event: StatusRepository) {
        val traverseDown: (DragAndDropNode) -> TraversalAction = { node: DragAndDropNode ->
            if (!node.node.isAttached) {
                TraversalAction.SkipSubtreeAndContinueTraversal
            } else {
                node.childTarget?.onStarted(event)
                node.childTarget = null
                node.currentTarget = null
                TraversalAction.ContinueTraversal
            }
        }
        // The lambda runs on this node first, and a detached node skips its descendants entirely.
        // Each attached node forwards onStarted to its childTarget before clearing both targets,
        // so no target from an earlier session remains.
        if (traverseDown(this) == TraversalAction.ContinueTraversal) {
            LazyFactory.traverseDescendants(this, traverseDown)
        }
    }

    override fun onEntered(event: StatusRepository) {
        if (childTarget != null) {
            childTarget!!.onEntered(event)
        } else {
            currentTarget?.onEntered(event)
        }
    }

    override fun onEnded(event: StatusRepository) {
        // Both targets are told the session ended, but only currentTarget is cleared here;
        // childTarget keeps its value.
        childTarget?.onEnded(event)
        currentTarget?.onEnded(event)
        currentTarget = null
    }

    override fun onExited(event: StatusRepository) {
        if (childTarget != null) {
            childTarget!!.onExited(event)
        } else {
            currentTarget?.onExited(event)
        }
    }

    override fun onReset() {
        childTarget = null
        currentTarget = null
    }

    override fun onMoved(event: StatusRepository) {
        // find a candidate target, starting from the current target
        val currentDragAndDropTarget = currentTarget
        // If the pointer is still inside the previous target, that target is reused and no
        // descendant search runs.
        val isTargetUnchanged = currentDragAndDropTarget != null &&
                DragHitTests.containsPosition(currentDragAndDropTarget, PackUtils.pack(event.dragEvent.x, event.dragEvent.y))
        val candidateTarget = if (isTargetUnchanged) {
            currentDragAndDropTarget
        } else if (!node.isAttached) {
            // A detached node can't search its descendants, so there is no candidate.
            null
        } else {
            var localCandidateTarget: DragAndDropTarget? = null
            // The first interested descendant containing the pointer wins and cancels the
            // traversal, so the visit order of traverseDescendants decides between overlapping
            // targets.
            val dragAndDropNodeHitTest: (DragAndDropNode) -> TraversalAction = { node: DragAndDropNode ->
                if (requireOwner().dragAndDropManager.isInterestedNode(node)) {
                    if (DragHitTests.containsPosition(node, PackUtils.pack(event.dragEvent.x, event.dragEvent.y))) {
                        localCandidateTarget = node
                        TraversalAction.CancelTraversal
                    } else {
                        TraversalAction.ContinueTraversal
                    }
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
            LazyFactory.traverseDescendants(this, dragAndDropNodeHitTest)
            localCandidateTarget
        }

        // Take action based on how the currentTarget, the candidateTarget, and the childTarget relate.
        if (candidateTarget != null && currentDragAndDropTarget == null) {
            candidateTarget.onEntered(event)
            candidateTarget.onMoved(event)
            childTarget?.onExited(event)
        } else if (candidateTarget == null && currentDragAndDropTarget != null) {
            childTarget?.let {
                it.onEntered(event)
                it.onMoved(event)
            }
            currentDragAndDropTarget.onExited(event)
        } else if (candidateTarget != currentDragAndDropTarget) {
            candidateTarget?.onEntered(event)
            candidateTarget?.onMoved(event)
            currentDragAndDropTarget?.onExited(event)
        } else if (candidateTarget != null) {
            candidateTarget.onMoved(event)
        } else {
            childTarget?.onMoved(event)
        }
        // Kept for the next move and for onDrop, onEnded and onReset.
        currentTarget = candidateTarget
    }
}
