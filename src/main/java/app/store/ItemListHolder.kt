/*
 * Contract for reading, replacing and appending RequestPolicy entries to an untyped list.
 */
package app.store

import retry.RequestPolicy

interface ItemListHolder {
    fun getItems(): ArrayList<*>
    fun setItems(items: ArrayList<*>)
    fun addItem(item: RequestPolicy)
}
