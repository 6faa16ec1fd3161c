package p4

import android.view.View

/** Sets [action] as the view's click listener; the clicked view itself is passed on. */
fun View.clickWithOriginal(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
