package app.logging

/** Where the account SDK (AccountClient, AccountServer, NetworkHelper) writes its lazy log lines. */
interface AccountLogger {
    fun logMessage(message: () -> String)

    fun logError(e: Throwable, message: () -> String)
}
