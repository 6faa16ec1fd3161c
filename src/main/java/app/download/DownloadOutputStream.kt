package app.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore
import com.liulishuo.okdownload.core.file.BlockStreams
import com.liulishuo.okdownload.core.file.MultiPointOutputStream

/**
 * The downloads' output stream: OkDownload's multi-block stream, whose open block streams the
 * strategy closes one by one when a task completes.
 */
class DownloadOutputStream(task: DownloadTask, info: BreakpointInfo, store: DownloadStore) :
    MultiPointOutputStream(task, info, store) {

    /** The blocks that have a stream open now. */
    val blockIds: List<Int>
        get() = BlockStreams.openBlocks(this).toList()

    /** Flushes and closes block id's stream. */
    fun close(id: Int) {
        BlockStreams.close(this, id)
    }
}
