package tasks

/** A piece of work InsApiConfig.runSafely runs for the parsers. */
fun interface PendingTask {
    fun invoke()
}
