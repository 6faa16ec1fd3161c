/*
 * Lazily builds one of two debug messages about a download task. Kind 0 reports that a list view
 * holder found a failed file check, and any other kind reports listener setup. The task is
 * rendered through its toString when invoke runs.
 */
package app.download.task;

import kotlin.jvm.functions.Function0;

import download.task.DownloadTaskVO;

public final class ViewHolderLogger implements Function0 {
    public final int kind;
    public final DownloadTaskVO taskVO;

    public ViewHolderLogger(DownloadTaskVO downloadTaskVO, int kind) {
        this.kind = kind;
        this.taskVO = downloadTaskVO;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DownloadTaskVO downloadTaskVO = this.taskVO;
        switch (kind) {
            case 0:
                return "isFileIsExist: DownloadListViewHolder find false taskVO: " + downloadTaskVO;
            default:
                return "initListener: taskVO: " + downloadTaskVO;
        }
    }
}
