@file:JvmName("ContextExt")

package app.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** True when the context belongs to an activity that is finishing or destroyed (Glide refuses those). */
fun Context.isDestroyedContext(): Boolean {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context.isFinishing || context.isDestroyed
        }
        context = context.baseContext
    }
    return false
}
