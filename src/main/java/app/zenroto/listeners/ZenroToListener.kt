package app.zenroto.listeners

/**
 * What a preview page source (AbstractValueList) is visited with by the preview screen (ZenroTo)
 * when it may hand over more pages.
 */
interface ZenroToListener
