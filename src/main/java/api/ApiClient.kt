package api

/**
 * A client of the app's backends, set up with the API key it sends; built lazily by the services
 * that upload through it.
 */
class ApiClient(@JvmField val keyConfig: ApiKeyConfig)
