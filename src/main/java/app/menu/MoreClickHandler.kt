package app.menu

/** The "more" button of the home tab's large recent item (the default case of the click handler). */
typealias MoreClickHandler = app.ui.listeners.ActionClickListener
