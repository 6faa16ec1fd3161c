package app.ins.feed

/**
 * One feed model with app.ins.model.InsFeedItem under the name the callers here use.
 */
typealias InsFeedItem = app.ins.model.InsFeedItem
