/*
 * Answers drag-selection queries by casting target to PersonalPageHolder and using its adapter,
 * where an index maps to an entry of adapter.items. Selection state is read from selectedItems but
 * written through the bound row showing that entry, so entries without a bound row can be neither
 * selected nor toggled.
 */
package app.callbacks2

import dragselect.SelectionReceiver

/**
 * 拖动多选的回调：target 为 PersonalPageHolder，选中状态读写其 TimelineAdapter。
 */
class SelectionProxy(
    val target: Any,
) : SelectionReceiver {

    override fun isIndexSelectable(index: Int): Boolean {
        val adapter = (target as PersonalPageHolder).adapter
        // 取出该位置对应的数据，再在已绑定的 ViewHolder 里找到绑定它的那一行；
        // 只有可选、未完成、未运行的条目才能被选中
        val item = adapter.items?.takeIf { it.size > index }?.get(index) ?: return false
        val holder = adapter.boundHolders.firstOrNull { it.item == item } ?: return false
        val d = holder.item
        return d != null
            && adapter.selectable
            && !d.isCompleted
            && !d.isRunning
    }

    /**
     * Turns pull-to-refresh back on once a drag selection ends.
     */
    override fun onSelectionFinished() {
        (target as PersonalPageHolder).binding.refreshLayout.isEnabled = true
    }

    /**
     * Unlike the other two queries, this needs no bound row, so entries whose rows are not bound
     * still report their state.
     */
    override fun isSelected(index: Int): Boolean {
        val adapter = (target as PersonalPageHolder).adapter
        val items = adapter.items?.takeIf { it.size > index } ?: return false
        return adapter.selectedItems.contains(items[index])
    }

    override fun setSelected(index: Int, selected: Boolean) {
        val adapter = (target as PersonalPageHolder).adapter
        // 把选中状态同步到绑定该条目的 ViewHolder
        val item = adapter.items?.takeIf { it.size > index }?.get(index) ?: return
        val holder = adapter.boundHolders.firstOrNull { it.item == item } ?: return
        holder.toggleSelection(selected)
    }
}
