package Dc

/** The deferred values the guide reads (its page list, the data-officer config), under this name. */
typealias DeferredThunk = app.parse.CaseFunction0
