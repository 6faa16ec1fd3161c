package disklog

/** Picks the log files of the log directory: its regular files, as [app.analytics.FileOnlyFilter] does. */
internal typealias LogFileFilter = app.analytics.FileOnlyFilter
