package app.ui.listeners

/** A pick in the speed menu: the row and the speed it stands for. */
class SelectionEvent(val item: MenuItem, @JvmField val value: Float?) {
    override fun toString(): String = "SelectionEvent(title=${item.title}, value=$value)"
}
