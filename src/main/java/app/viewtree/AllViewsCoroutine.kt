/*
 * Yields the given view and then, for a ViewGroup, all of its descendants in depth-first order
 * through ViewTreeIterator.
 */
package app.viewtree

import androidx.core.view.iterator
import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewTreeIterator(view.iterator(), ViewGroupWrapper.instance))
    }
}
