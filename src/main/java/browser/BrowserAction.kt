package browser

/** The log line after the back native ad config is parsed (kind 3 of [app.parse2.TaggedSupplier]). */
typealias BrowserAction = app.parse2.TaggedSupplier
