package app.ui.postselect

/** The download state a post-select item reports; the list shows the size once it is [SUCCESS]. */
enum class DownloadState {
    SUCCESS
}
