package dragselect

/** What a drag selection reads and changes: the selectable state of each adapter position. */
interface SelectionReceiver {
    fun isIndexSelectable(index: Int): Boolean
    fun isSelected(index: Int): Boolean
    fun setSelected(index: Int, selected: Boolean)
    fun onSelectionFinished()
}
