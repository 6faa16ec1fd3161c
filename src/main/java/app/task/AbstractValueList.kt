package app.task

import app.zenroto.listeners.ZenroToListener
import java.util.Arrays

/**
 * kind is 1 only through the list constructor. The Int constructor leaves values null.
 */
abstract class AbstractValueList : l3.n_2 {

    val kind: Int

    var values: List<s3.a_2>? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(values: List<s3.a_2>) {
        this.kind = 1
        this.values = values
    }

    override fun b(): List<s3.a_2>? = values

    /**
     * True for an empty list or for a single element whose c() is true. Throws if values is null.
     */
    override fun c(): Boolean {
        val list = values!!
        return list.isEmpty() || (list.size == 1 && list[0].c())
    }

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
    abstract fun type(): Int
    abstract fun copyItems(): ArrayList<*>
}
