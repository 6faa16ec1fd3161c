package app.ui.callbacks2;

import com.liulishuo.okdownload.StatusUtil;

import download.task.DownloadTaskVO;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a deferred log line for a task update that shows the local-exists flag, the download
 * status, the end cause and the running, complete and file-not-found flags.
 */
public final class TaskUpdateLog implements Function0 {
    public final DownloadTaskVO task;
    public final StatusUtil.Status status;
    public final Integer endCause;
    public final boolean taskRunning;
    public final boolean taskComplete;
    public final boolean fileNotFound;

    public TaskUpdateLog(DownloadTaskVO task, StatusUtil.Status status, Integer endCause, boolean taskRunning, boolean taskComplete, boolean fileNotFound) {
        this.task = task;
        this.status = status;
        this.endCause = endCause;
        this.taskRunning = taskRunning;
        this.taskComplete = taskComplete;
        this.fileNotFound = fileNotFound;
    }

    @Override
    public final Object invoke() {
        // The task field is read at invoke time, so the text shows its local-exists value as of
        // that moment, and the task must not be null. The char literal adds one space.
        return "updateInfo: isLocalExists: " + this.task.isLocalExists + ' ' + "status: " + this.status + ", endCause: " + this.endCause + ", isTaskRunning: " + this.taskRunning + ", isTaskComplete: " + this.taskComplete + ", isFileNotFound: " + this.fileNotFound;
    }
}
