package parse

/**
 * The home screen's floating (draggable) icon: kind 7 of [app.dispatch5.ActionClickListener]
 * opens the purchase page from "home_icon".
 */
typealias MoveClickAction = app.dispatch5.ActionClickListener
