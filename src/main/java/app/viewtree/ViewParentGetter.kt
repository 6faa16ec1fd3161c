/*
 * A function reference to ViewParent.getParent. Invoking it casts the argument to ViewParent and
 * returns its parent, which is null at the top of the hierarchy. A non-ViewParent argument throws
 * ClassCastException.
 */
package app.viewtree

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewParentGetter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    companion object {
        val instance: ViewParentGetter =
            ViewParentGetter(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0)
    }

    override fun invoke(p0: Any?): Any? {
        return (p0 as ViewParent).parent
    }
}
