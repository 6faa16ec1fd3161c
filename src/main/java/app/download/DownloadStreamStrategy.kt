/*
 * Makes okdownload write each task through DownloadOutputStream and, when a task's processing
 * completes, closes every block id that stream lists.
 */
package app.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore
import com.liulishuo.okdownload.core.file.MultiPointOutputStream
import com.liulishuo.okdownload.core.file.ProcessFileStrategy

class DownloadStreamStrategy : ProcessFileStrategy() {
    override fun createProcessStream(task: DownloadTask, info: BreakpointInfo, store: DownloadStore): MultiPointOutputStream {
        return DownloadOutputStream(task, info, store)
    }

    override fun completeProcessStream(processOutputStream: MultiPointOutputStream, task: DownloadTask) {
        // Streams of any other type are left as they are.
        if (processOutputStream is DownloadOutputStream) {
            val outputStream: DownloadOutputStream = processOutputStream
            for (id in outputStream.blockIds) {
                try {
                    outputStream.close(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
