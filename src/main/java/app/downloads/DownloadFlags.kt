package app.downloads

/** Flags of the download screens, shared between the pages. */
object DownloadFlags {
    /** Set while a finished download has not been seen on the download list yet. */
    @JvmField
    var hasNewDownload: Boolean = false
}
