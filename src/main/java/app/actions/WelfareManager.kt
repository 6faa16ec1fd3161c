package app.actions

/** The welfare manager under the name this package's callers use. */
typealias WelfareManager = app.welfare.WelfareManager
