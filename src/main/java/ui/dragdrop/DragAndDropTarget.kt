/*
 * Declares the callbacks of a drag and drop session. Every method except onDrop defaults to doing
 * nothing, so an implementer must at least decide whether to accept a drop.
 */
package ui.dragdrop

import app.reports.DelegatableNode

/**
 * Receives drag and drop events.
 */
public interface DragAndDropTarget : DelegatableNode {

    public fun onStarted(event: StatusRepository) {}

    public fun onEntered(event: StatusRepository) {}

    public fun onMoved(event: StatusRepository) {}

    public fun onEnded(event: StatusRepository) {}

    public fun onExited(event: StatusRepository) {}

    public fun onDrop(event: StatusRepository): Boolean
}
