package story

import android.os.Handler
import android.os.Looper
import app.storyparser.StoryUrlTask
import java.util.concurrent.ConcurrentHashMap

/**
 * The story lookups in progress, at most one per story link, and the main-thread handler their
 * timeouts run on.
 */
object StoryTasks {
    val tasks: ConcurrentHashMap<String, StoryUrlTask> = ConcurrentHashMap()
    val handler: Handler = Handler(Looper.getMainLooper())
}
