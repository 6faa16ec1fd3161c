package app.click

import android.os.SystemClock
import android.view.View

/**
 * Sets a view's click listener that passes a click on only when at least ms milliseconds have
 * gone by since the last click it passed on; quicker taps are dropped.
 */
object ClickDebouncer {

    @JvmStatic
    fun setDebouncedClick(ms: Long, listener: View.OnClickListener, view: View) {
        var lastClickTime = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // Only passed-on clicks restart the window, so dropped taps never extend the wait.
            if (lastClickTime == 0L || now - lastClickTime >= ms) {
                lastClickTime = now
                listener.onClick(v)
            }
        }
    }

    @JvmStatic
    fun setOnDebouncedClickListener(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun setOnDebouncedClick(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun setOnClickListener(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun setOnClick(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun debounceClick(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun debounce(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun attach(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun bind(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun click(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun onClick(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun setThrottledClickListener(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    @JvmStatic
    fun timelyClick(ms: Long, listener: View.OnClickListener, view: View) = setDebouncedClick(ms, listener, view)

    /** The same with the 500 ms window of [DebouncedClickListener]. */
    fun View.setDebouncedClickListener(listener: View.OnClickListener) = setDebouncedClick(500, listener, this)

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
