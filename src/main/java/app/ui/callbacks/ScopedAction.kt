package app.ui.callbacks

/** The home tab's recent-item click (kind 11 of [ActionDispatcher]) under the name it uses. */
typealias ScopedAction = ActionDispatcher
