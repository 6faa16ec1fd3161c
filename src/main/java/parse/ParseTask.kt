package parse

/** The log line after the app-open ad config is parsed (kind 3 of [app.ui.callbacks.ResultSupplier]). */
typealias ParseTask = app.ui.callbacks.ResultSupplier
