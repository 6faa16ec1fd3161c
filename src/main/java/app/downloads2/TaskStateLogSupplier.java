/*
 * Collects the inputs and outcome flags of a TaskViewHolder state update and lazily formats them
 * as one "updateInfo" line. The caller builds this after computing its flags.
 */
package app.downloads2;

import download.task.DownloadTaskVO;

import kotlin.jvm.internal.Ref.BooleanRef;

import com.liulishuo.okdownload.StatusUtil;

import kotlin.jvm.functions.Function0;

public final class TaskStateLogSupplier implements Function0 {
    public final Integer endCause;
    public final boolean extractAudio;
    /**
     * This and the other BooleanRef fields are shared with the caller. Their element values are
     * read only at invoke, so later changes by the caller appear in the message.
     */
    public final BooleanRef fileNotFound;
    public final TaskViewHolder item;
    public final BooleanRef taskComplete;
    public final BooleanRef taskError;
    public final BooleanRef taskRunning;
    public final StatusUtil.Status status;
    public final DownloadTaskVO taskVO;

    /**
     * The four BooleanRef arguments map in order to running, complete, fileNotFound and error.
     * Swapping them mislabels the output without any compile error.
     */
    public TaskStateLogSupplier(TaskViewHolder taskViewHolder, DownloadTaskVO downloadTaskVO, boolean z, StatusUtil.Status status, Integer num, BooleanRef booleanRef, BooleanRef booleanRef2, BooleanRef booleanRef3, BooleanRef booleanRef4) {
        this.item = taskViewHolder;
        this.taskVO = downloadTaskVO;
        this.extractAudio = z;
        this.status = status;
        this.endCause = num;
        this.taskRunning = booleanRef;
        this.taskComplete = booleanRef2;
        this.fileNotFound = booleanRef3;
        this.taskError = booleanRef4;
    }

    @Override
    public final Object invoke() {
        TaskViewHolder taskViewHolder = this.item;
        // insType and isLocalExists are read live from the holder and task. extractAudio, status
        // and endCause are fixed when the supplier is constructed.
        String str = taskViewHolder.insType;
        DownloadTaskVO downloadTaskVO = this.taskVO;
        boolean z = downloadTaskVO.isLocalExists;
        boolean z2 = this.extractAudio;
        StatusUtil.Status status = this.status;
        // endCause may be null. StringBuilder.append(Object) writes "null" for it, and the status
        // enum prints its name.
        Integer num = this.endCause;
        boolean z3 = this.taskRunning.element;
        boolean z4 = this.taskComplete.element;
        boolean z5 = this.fileNotFound.element;
        boolean z6 = this.taskError.element;
        StringBuilder sb = new StringBuilder();
        sb.append("updateInfo: insType: ");
        sb.append(str);
        sb.append(", isLocalExists: ");
        sb.append(z);
        sb.append(" isExtractAudio:");
        sb.append(z2);
        sb.append(", status: ");
        sb.append(status);
        sb.append(", endCause: ");
        sb.append(num);
        sb.append(", isTaskRunning: ");
        sb.append(z3);
        sb.append(", isTaskComplete: ");
        sb.append(z4);
        sb.append(", isFileNotFound: ");
        sb.append(z5);
        sb.append(", isTaskError: ");
        sb.append(z6);
        return sb.toString();
    }
}
