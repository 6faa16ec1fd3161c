package ui.dragdrop

/**
 * Predicate over drag and drop nodes.
 */
public fun interface DragTargetPredicate {

    /**
     * Determines whether the given node is accepted as a drop recipient.
     *
     * @param dragAndDropNode Targets for drag and drop operations.
     * @return `true` if the node is accepted, otherwise `false`.
     */
    public fun test(dragAndDropNode: DragAndDropNode): Boolean
}
