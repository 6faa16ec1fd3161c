package util

/** Log message of the post-select list: the byte size a row shows. */
class SizeLogMessage(private val byteSize: Long) : () -> String {
    override fun invoke(): String = "PostSelectAdapter:: bindSize: $byteSize"
}
