package task

/** The home screen's task run once its window focus settled: kind 21 of [app.tasks2.TaskRunnable]. */
typealias FocusDelayedTask = app.tasks2.TaskRunnable
