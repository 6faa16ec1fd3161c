package jsbridge

/** The log line of BrowserJsHolder.startReceiveData: what the page script sent. */
class ReceiveDataEvent(
  private val flags: Int,
  private val currentUrl: String,
  private val json: String?
) : () -> Any? {
  override fun invoke(): Any? =
    "BrowserTT:: startReceiveData: flags: $flags, currentUrl: $currentUrl, json: $json"
}
