package app.downloads

/** Log line: the history screen's pager selected page position. */
class PageSelectedEvent(private val fragment: DownloadsFragment, private val position: Int) : () -> String {
    override fun invoke(): String = "DownloadsFragment onPageSelected: position=$position, current=${fragment.hashCode()}"
}
