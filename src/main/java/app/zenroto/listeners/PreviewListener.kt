package app.zenroto.listeners

/** The preview screen's visitor of a page source, under the name the timeline sources use. */
typealias PreviewListener = ZenroToListener
