package app.timeline.task

/**
 * Told when a timeline load ends: (useDatabase, success). The timeline tasks (SaveListTask,
 * RefreshHighlightTask, ...) call it from their background job.
 */
typealias TimelineLoadListener = (Boolean, Boolean) -> Unit
