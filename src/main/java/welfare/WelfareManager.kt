package welfare

/** The welfare manager under the name the app's setup uses. */
typealias WelfareManager = app.welfare.WelfareManager
