package app.selection

/**
 * Starts or ends a drag selection in a list: setSelected(index, true) starts it at [index] (the
 * long-pressed item), setSelected(index, false) ends it.
 */
interface SelectionListener {
    fun setSelected(index: Int, active: Boolean): Boolean
}
