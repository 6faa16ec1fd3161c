/*
 * Holds one download task and throws IllegalStateException on construction if that task is null.
 */
package app.data

import app.timeline.model.InsTimelineData
import download.task.DownloadTaskVO

class ContentData(var data: DownloadTaskVO?) {
    val extra: InsTimelineData? = null
    val mark: Int = -1

    init {
        if (data == null) {
            error("all data is empty!!")
        }
    }
}
