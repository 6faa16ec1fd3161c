package welfare

/** The home screen's premium icon: kind 7 of [app.dispatch5.ActionClickListener] opens the purchase page. */
typealias PremiumEntryClick = app.dispatch5.ActionClickListener

/** The home screen's active-premium badge: kind 7 of [app.dispatch5.ViewClickHandler] opens the member center. */
typealias PremiumBadgeClick = app.dispatch5.ViewClickHandler
