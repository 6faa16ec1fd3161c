package app.listener

/** What the rename dialog reports back to: the [app.dialog.RenameClick] of the dialog it came from. */
typealias Listener = app.dialog.RenameClick
