package app.actions

/** The welfare manager, as the welfare dialog's parts name it. */
typealias WelfareStore = app.welfare.WelfareManager
