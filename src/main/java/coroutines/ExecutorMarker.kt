package coroutines

/** Marks an Executor that itself runs on a coroutine dispatcher. */
interface ExecutorMarker
