package app.web

/** Log line of a web page opened on [url]; [filled] tells whether its placeholders were filled in yet. */
class WebUrlEvent(private val url: String?, private val filled: Boolean) : () -> Any? {
    override fun invoke(): Any? = "WebPageTT:: open url: $url, filled: $filled"
}
