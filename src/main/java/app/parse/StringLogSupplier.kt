package app.parse

/**
 * A log message about one text (a path or url), built only when the logger writes it. Case 2: the
 * cache file a download falls back to; case 3: a page the login web view finished.
 */
class StringLogSupplier(private val text: String?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            2 -> "createFile: falling back to cache file: $text"
            3 -> "LoginWebView:: onPageFinished: url=$text"
            else -> text.toString()
        }
    }
}
