package app.parse

/** Fixed log lines of the preview, by kind; 11: the preview was swiped to another item. */
class DispatchEvent(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        11 -> "PreviewPageChangeListener: page switched by a swipe"
        else -> "DispatchEvent($kind)"
    }
}
