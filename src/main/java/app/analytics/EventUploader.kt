package app.analytics

/**
 * The uploader of the real-time event files. Its API key is what the request-signing client is
 * built from, each time one is needed.
 */
class EventUploader(@JvmField val apiKey: String)
