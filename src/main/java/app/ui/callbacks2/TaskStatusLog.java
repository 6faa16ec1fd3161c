package app.ui.callbacks2;

import com.liulishuo.okdownload.StatusUtil;

import download.task.DownloadTaskVO;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a deferred log line that describes a download task's state: its local-exists flag, the
 * download status, the end cause and the running, complete and file-not-found flags.
 */
public final class TaskStatusLog implements Function0 {
    public final boolean fileNotFound;
    public final boolean taskComplete;
    public final boolean taskRunning;
    public final DownloadTaskVO task;
    public final Integer endCause;
    public final StatusUtil.Status status;

    public TaskStatusLog(DownloadTaskVO task, StatusUtil.Status status, Integer endCause, boolean taskRunning, boolean taskComplete, boolean fileNotFound) {
        this.task = task;
        this.status = status;
        this.endCause = endCause;
        this.taskRunning = taskRunning;
        this.taskComplete = taskComplete;
        this.fileNotFound = fileNotFound;
    }

    @Override
    public final Object invoke() {
        // The task's isLocalExists is read when the string is built, not at construction, and a
        // null task would throw here. A null status or end cause prints as "null".
        return "updateInfo: isLocalExists: " + this.task.isLocalExists + ' ' + "status: " + this.status + ", endCause: " + this.endCause + ", isTaskRunning: " + this.taskRunning + ", isTaskComplete: " + this.taskComplete + ", isFileNotFound: " + this.fileNotFound;
    }
}
