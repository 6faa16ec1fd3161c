package task

/** A download task as the post-select screens name it: [download.task.DownloadTaskVO]. */
typealias DownloadTask = download.task.DownloadTaskVO
