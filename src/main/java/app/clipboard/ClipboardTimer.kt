package app.clipboard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A clipboard check a screen schedules on its main thread: posting [runnable] on [handler] reads
 * the clipboard's text and hands it to [onClip]; an empty or unreadable clipboard is skipped.
 */
class ClipboardTimer(private val activity: Activity, private val onClip: (Any?) -> Any?) {

    val handler: Handler = Handler(Looper.getMainLooper())

    val runnable: Runnable = Runnable {
        val text = runCatching {
            val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(activity)?.toString()
        }.getOrNull()
        // An empty or unreadable clipboard has nothing to check.
        if (text != null) {
            onClip(text)
        }
    }
}
