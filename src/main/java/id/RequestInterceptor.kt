package id

/**
 * Posted to the main thread for every request the login page makes (LoginWebViewClient
 * shouldInterceptRequest). kind 0: a login done by an ajax call sets the session cookie without a
 * page finishing, so the dialog checks for a session again ([LoginDialog.reportLoginSuccess] only
 * acts once a session cookie exists).
 */
class RequestInterceptor(
    private val kind: Int,
    private val dialog: LoginDialog,
    private val url: String?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (dialog.isShowing) dialog.reportLoginSuccess(url)
        }
    }
}
