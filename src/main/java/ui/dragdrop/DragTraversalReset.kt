/*
 * A traversal callback for the start of a drag and drop session. It skips detached subtrees and
 * requires every attached node to have a null childTarget, logging a warning and throwing when one
 * is set.
 */
package ui.dragdrop

import events.EventBus as Logger
import app.reports.TraversalAction
import kotlin.jvm.internal.Ref.BooleanRef

class DragTraversalReset(
    dragEvent: StatusRepository,
    currentDrag: DragAndDropNode,
    val candidateTargetFound: BooleanRef
) : Function1<DragAndDropNode, TraversalAction> {

    override fun invoke(node: DragAndDropNode): TraversalAction {
        // Returning SkipSubtreeAndContinueTraversal lets the walk move past a detached node
        // without visiting its children.
        if (!node.isAttached) {
            return TraversalAction.SkipSubtreeAndContinueTraversal
        }

        if (node.childTarget != null) {
            Logger.warn("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            throw NullPointerException()
        }

        node.childTarget = null
        candidateTargetFound.element = candidateTargetFound.element
        return TraversalAction.ContinueTraversal
    }
}
