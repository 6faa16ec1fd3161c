package actions

/** The download history's "delete selected" click (kind 2 of the merged handler) under its name. */
typealias ActionRunner = app.ui.callbacks.NotificationPermissionHandler
