package app.preview

/** Log line: whether a preview page waits for its post to be parsed before it can show. */
class PreviewVisibilityEvent(private val waitsForParse: Boolean) : () -> String {
    override fun invoke(): String = "PreviewFragment init: waitsForParse=$waitsForParse"
}
