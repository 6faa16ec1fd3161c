/*
 * Contract for reading, replacing and appending BackoffState entries to an untyped list.
 */
package app.store

import retry.BackoffState

interface SessionListHolder {
    fun getItems(): ArrayList<*>
    fun setItems(items: ArrayList<*>)
    fun addItem(item: BackoffState)
}
