package app.startup

import android.os.Handler
import android.os.Looper
import app.storyparser.StoryUrlTask
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds story url tasks by key, together with a main-thread handler.
 */
object StoryTaskRegistry {
    /**
     * A concurrent map lets tasks be added and removed from different threads.
     */
    val tasks = ConcurrentHashMap<String, StoryUrlTask>()
    val mainHandler = Handler(Looper.getMainLooper())
}
