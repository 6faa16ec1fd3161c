package dragselect

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.selection.SelectionListener

/**
 * Selects a range of list items by dragging: once started at an item, every item between that
 * one and the item under the finger gets selected (items dragged back over are deselected again),
 * until the finger is lifted. Positions the receiver calls unselectable are left as they are.
 */
class DragSelectionListener private constructor(private val receiver: SelectionReceiver) :
    RecyclerView.OnItemTouchListener, SelectionListener {

    private var active = false
    private var initialIndex = RecyclerView.NO_POSITION
    private var lastIndex = RecyclerView.NO_POSITION

    /** Starts (or ends) a drag selection at [index]; true when it started. */
    override fun setSelected(index: Int, active: Boolean): Boolean {
        if (active && !receiver.isIndexSelectable(index)) {
            this.active = false
            return false
        }
        this.active = active
        initialIndex = if (active) index else RecyclerView.NO_POSITION
        lastIndex = initialIndex
        if (active && !receiver.isSelected(index)) receiver.setSelected(index, true)
        return active
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = active && rv.adapter != null

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!active) return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val child = rv.findChildViewUnder(e.x, e.y) ?: return
                val index = rv.getChildAdapterPosition(child)
                if (index == RecyclerView.NO_POSITION || index == lastIndex) return
                selectRange(lastIndex, index)
                lastIndex = index
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                active = false
                initialIndex = RecyclerView.NO_POSITION
                lastIndex = RecyclerView.NO_POSITION
                receiver.onSelectionFinished()
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /** Moves the dragged end from [from] to [to]: positions now inside the range get selected, those left outside deselected. */
    private fun selectRange(from: Int, to: Int) {
        val low = minOf(from, to, initialIndex)
        val high = maxOf(from, to, initialIndex)
        val rangeLow = minOf(initialIndex, to)
        val rangeHigh = maxOf(initialIndex, to)
        for (i in low..high) {
            if (!receiver.isIndexSelectable(i)) continue
            val inside = i in rangeLow..rangeHigh
            if (receiver.isSelected(i) != inside) receiver.setSelected(i, inside)
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, receiver: SelectionReceiver): DragSelectionListener =
            DragSelectionListener(receiver)
    }
}
