package search

/** The home screen's bottom panel: kind 4 of [app.callbacks.ViewClickListener] opens the settings drawer. */
typealias BottomPanelClickAction = app.callbacks.ViewClickListener
