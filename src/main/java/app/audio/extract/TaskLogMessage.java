/*
 * Builds a download-task log message only when invoked, with $r8$classId choosing which text is
 * produced.
 */
package app.audio.extract;

import kotlin.jvm.functions.Function0;
import download.task.DownloadTaskVO;

public final class TaskLogMessage implements Function0 {
    public final int $r8$classId;
    public final DownloadTaskVO $taskVO;

    public TaskLogMessage(DownloadTaskVO downloadTaskVO, int classId) {
        this.$r8$classId = classId;
        this.$taskVO = downloadTaskVO;
    }

    @Override
    public final Object invoke() {
        // Case 0 dereferences $taskVO and its mediaInfo, while the default only concatenates the
        // task, which prints "null" for a null task.
        switch (this.$r8$classId) {
            case 0:
                return "process: totalLength: " + this.$taskVO.mediaInfo.totalLength;
            default:
                return "BrowserTT:: toDownload: taskVO: " + this.$taskVO;
        }
    }
}
