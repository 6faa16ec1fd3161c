package theme

/** The log line of the night mode read at start (kind 0 of [app.dispatch2.MiscSupplier]). */
typealias ThemeListener = app.dispatch2.MiscSupplier
