package app.parse

import app.downloads2.TaskViewHolder
import download.task.DownloadTaskVO
import ump.parse.ParseResult2

/**
 * Called with (success, result) when a parse or an extraction ends. Case 0: [first] takes the
 * parsed post (null on failure) for the link [second]. Case 1: the list row [first] is redrawn
 * for its task [second] on the main thread.
 */
class ParseCallback(private val case: Int, private val first: Any?, private val second: Any?) :
    (Any?, Any?) -> Unit {

    override fun invoke(success: Any?, result: Any?) {
        when (case) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = first as (Any?) -> Any?
                val post = if (success == true) (result as? ParseResult2<*>)?.data else null
                action(post)
            }
            else -> {
                val holder = first as TaskViewHolder
                val task = second as DownloadTaskVO
                holder.itemView.post { TaskViewHolder.updateViews(holder, task) }
            }
        }
    }
}
