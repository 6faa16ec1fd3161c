package toast

import android.content.Context
import notices.Toasts

/** Toasts of a string resource for callers that may hold no context yet (then nothing shows). */
object Toasts2 {

    @JvmStatic
    fun showToast(context: Context?, messageRes: Int, isLong: Boolean) {
        if (context == null) return
        Toasts.showToast(context, messageRes, isLong, 0)
    }
}
