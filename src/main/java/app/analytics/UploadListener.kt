package app.analytics

/**
 * Receives the log messages of event uploading.
 */
interface UploadListener {
    /**
     * Messages are lambdas, so the text is built only if the listener calls them.
     */
    fun logError(cause: Throwable, message: () -> String)

    fun log(message: () -> String)
}
