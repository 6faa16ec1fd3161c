/*
 * Lazily builds one of two debug strings for a DownloadTaskVO: the checkbox state during a
 * refresh, or the full task during binding.
 */
package app.downloads2;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import kotlin.jvm.functions.Function0;

public final class TaskDataLogSupplier implements Function0 {
    // 0: refresh state message, otherwise: bind data message
    public final int kind;
    public final DownloadTaskVO taskVO;

    public TaskDataLogSupplier(DownloadTaskVO downloadTaskVO, int i) {
        this.kind = i;
        this.taskVO = downloadTaskVO;
    }

    @Override
    public final Object invoke() {
        // The task must not be null for kind 0, which dereferences it. Kind 1 would print "null"
        // instead.
        DownloadTaskVO taskVO = this.taskVO;
        switch (this.kind) {
            case 0:
                // Both flags are read when invoke runs, so the message reflects the task at
                // logging time.
                boolean z = taskVO.isShowCheckBox;
                boolean z2 = taskVO.isChecked;
                StringBuilder sb = new StringBuilder();
                sb.append("DownloadListAdapterTT:: refreshState: isShowCheckBox: ");
                sb.append(z);
                sb.append(", isChecked: ");
                sb.append(z2);
                return sb.toString();
            default:
                int defaultValue = RecentlyItemView.DEFAULT_VALUE;
                // This relies on DownloadTaskVO.toString for the task details.
                return "bindData: taskVO: " + taskVO;
        }
    }
}
