/*
 * A zero-argument function object whose shared instance always returns false.
 */
package app.geometry

import kotlin.jvm.internal.Lambda

class AlwaysFalseB(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        val instance: AlwaysFalseB = AlwaysFalseB(0)
    }

    override fun invoke(): Any? = false
}
