package mainactions

/**
 * The home screen's small handlers under the names it uses: [ActionHandler2] is
 * [app.mainui.SimpleActionHandler] (kind 0 takes the tab events, kind 1 dismisses the festival
 * discount dialog), [ActivityAction] is [app.mainui.FestivalDialogAction] (kind 0 observes the
 * welfare dialog's shown state, kind 1 buys the festival product).
 */
typealias ActionHandler2 = app.mainui.SimpleActionHandler

typealias ActivityAction = app.mainui.FestivalDialogAction
