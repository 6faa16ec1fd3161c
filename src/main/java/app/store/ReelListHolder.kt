/*
 * Contract for reading, replacing and appending FailurePolicy entries to an untyped list.
 */
package app.store

import retry.FailurePolicy

interface ReelListHolder {
    fun getItems(): ArrayList<*>
    fun setItems(items: ArrayList<*>)
    fun addItem(item: FailurePolicy)
}
