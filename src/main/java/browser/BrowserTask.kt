package browser

/** The log line after the next ad config is parsed (kind 4 of [app.parse2.MultiActionTask]). */
typealias BrowserTask = app.parse2.MultiActionTask
