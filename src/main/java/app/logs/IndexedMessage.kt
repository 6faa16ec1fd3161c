package app.logs

/** Fixed log lines of the download manager, by index. */
class IndexedMessage(private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        6 -> "DownloadTT:: removeDownloadRecords: no stored path, breakpoint left"
        else -> "DownloadTT:: message $index"
    }
}
