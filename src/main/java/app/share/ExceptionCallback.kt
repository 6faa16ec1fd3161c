package app.share

/**
 * Told of a failure of a share or open action (for example no app to handle the intent).
 * Implementers override [onError]; some name the same callback [onException].
 */
interface ExceptionCallback {
    fun onError(e: Exception) {
        onException(e)
    }

    fun onException(exception: Exception) {}
}
