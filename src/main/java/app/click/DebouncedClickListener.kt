package app.click

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    val action: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L
    private val debounceMillis = 500L

    // Clicks arriving within debounceMillis of the last accepted one are ignored.
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) return
        // Only accepted clicks restart the window, so ignored taps never extend the wait.
        lastClickTime = SystemClock.elapsedRealtime()
        action.invoke(v)
    }
}
