package callbacks

/** Log message of the post-select list: the item a row is bound to. */
class BindLogMessage(private val item: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = "PostSelectAdapter:: onBindViewHolder: $item"
}
