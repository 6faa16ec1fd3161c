package tasks

import result.ResultAction
import selnevia.instagram.video.downloader.photo.app.App

/** A callback body picked by [kind], run on [target]. */
class TaskAction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A successful purchase: its result goes to the result action on the main thread.
            1 -> App.mainHandler.post { (target as ResultAction).invoke(value) }
        }
        return Unit
    }
}
