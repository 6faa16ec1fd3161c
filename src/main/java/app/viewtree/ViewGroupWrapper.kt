/*
 * A one-argument function that returns a ViewGroup's child iterator and null for any other View,
 * which tells ViewTreeIterator whether to descend. A non-View argument throws ClassCastException.
 */
package app.viewtree

import androidx.core.view.iterator
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class ViewGroupWrapper(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        val instance: ViewGroupWrapper = ViewGroupWrapper(1)
    }

    override fun invoke(p0: Any?): Any? {
        val view = p0 as View
        if (view is ViewGroup) {
            return view.iterator()
        }
        return null
    }
}
