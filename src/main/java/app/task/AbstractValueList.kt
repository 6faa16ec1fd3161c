package app.task

import app.data.ContentData
import app.zenroto.listeners.ZenroToListener
import java.util.Arrays

/**
 * kind is 1 only through the list constructor. The Int constructor leaves values null.
 */
abstract class AbstractValueList {

    val kind: Int

    var values: List<ContentData>? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(values: List<ContentData>) {
        this.kind = 1
        this.values = values
    }

    fun b(): List<ContentData>? = values

    override fun toString(): String {
        when (kind) {
            1 -> {
                // An empty list prints as an empty string, not as "values=[]".
                val builder = StringBuilder()
                val list = values!!
                if (list.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    abstract fun visit(visitor: ZenroToListener)

    /**
     * Asks for more items; [callback] is told once they are loaded. A fixed list has no more, so
     * by default nothing happens and the callback is never invoked.
     */
    open fun loadMore(callback: app.zenroto.listeners.LoadMoreCallback) {
    }
    abstract fun type(): Int
    abstract fun copyItems(): ArrayList<*>
}
