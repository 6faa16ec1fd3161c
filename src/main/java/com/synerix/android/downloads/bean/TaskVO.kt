package com.synerix.android.downloads.bean

/** The download task value object: the tree keeps it as download.task.DownloadTaskVO. */
typealias TaskVO = download.task.DownloadTaskVO
