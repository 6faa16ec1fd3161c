package app.parse

/**
 * Parse events for a background parse (ParseWorker).
 */
object ParseEvents {

    /**
     * A parse outcome listener that is also told when a background parse starts.
     */
    interface Listener : ParseHub.ParseCallback {
        fun onParseStart(url: String)
    }
}
