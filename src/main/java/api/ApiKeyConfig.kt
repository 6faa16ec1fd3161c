package api

/** The API key a client of the app's backends is set up with. */
class ApiKeyConfig(@JvmField val apiKey: String)
