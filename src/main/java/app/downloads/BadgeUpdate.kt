package app.downloads

/** Log message for a history badge update: the count of unfinished tasks and whether the guide dot shows. */
class BadgeUpdate(private val totalItems: Int, private val showGuide: Boolean) : () -> Any? {
    override fun invoke(): Any? = "updateBadge: totalItems=$totalItems, showGuide=$showGuide"
}
