package theme

/** The log line after the parse ad config is parsed (kind 6 of [app.dispatch2.MixedActionHandler]). */
typealias ThemeTask = app.dispatch2.MixedActionHandler
