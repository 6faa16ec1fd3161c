package timer

import android.os.Handler
import android.os.Looper
import selnevia.instagram.video.downloader.photo.util.countdown.CountdownCallbackWrapper

/**
 * The countdowns that are running, by the owner (a screen) they belong to and their tag. Their
 * finish callbacks are posted on [handler] with the wrapper as token, so cancelling removes them.
 */
object TimerRegistry {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    private val timers: MutableMap<Any, MutableList<CountdownCallbackWrapper>> = LinkedHashMap()

    /**
     * Stops the owner's countdowns: all of them when [tag] is null, else only those with that tag.
     * A null owner stops the countdowns of every owner (with that tag).
     */
    @JvmStatic
    @Synchronized
    fun reset(owner: Any?, tag: String?) {
        val lists = if (owner == null) timers.values.toList() else listOfNotNull(timers[owner])
        for (list in lists) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                if (tag == null || wrapper.tag == tag) {
                    wrapper.running = false
                    handler.removeCallbacksAndMessages(wrapper)
                    iterator.remove()
                }
            }
        }
        timers.values.removeAll { it.isEmpty() }
    }
}
