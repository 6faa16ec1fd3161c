package home

/** The log line after the back ad config is parsed (kind 7 of [app.action.DebugLogSupplier]). */
typealias HomeTask = app.action.DebugLogSupplier
