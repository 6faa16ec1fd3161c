/*
 * Handles clicks on a recently-downloaded item view, with the stored action code choosing the
 * path. For the item itself, a visible action button takes the click. Otherwise a finished task is
 * passed to the view's dispatch function and an unfinished one is refreshed in the view. Any other
 * code hands the task to the view's action handler.
 */
package app.ui.callbacks2;

import android.view.View;

import app.dispatch5.DispatchFunction;
import app.download.task.DownloadTasks;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

public final class RecentlyItemClickListener implements View.OnClickListener {
    public final int action;
    public final RecentlyItemView view;

    public RecentlyItemClickListener(RecentlyItemView recentlyItemView, int action) {
        this.action = action;
        this.view = recentlyItemView;
    }

    @Override
    public final void onClick(View view) {
        // 0: click on the item itself; any other value triggers the item's action
        switch (this.action) {
            case 0: {
                DownloadTaskVO taskVO = this.view.taskVO;
                if (taskVO != null) {
                    // Zero is View.VISIBLE, so while the action button shows, the click is
                    // forwarded to it and nothing else runs.
                    if (this.view.binding.actionView.getVisibility() == 0) {
                        this.view.binding.actionView.performClick();
                        return;
                    }
                    // Completion is checked against the application instance each time, not cached
                    // on the view.
                    boolean value = DownloadTasks.isTaskComplete(App.instance, taskVO);
                    if (value) {
                        DispatchFunction dispatchFunction = this.view.dispatchFunction;
                        if (dispatchFunction != null) {
                            dispatchFunction.invoke(taskVO);
                            return;
                        }
                        // With no dispatch function set, a completed task's click does nothing.
                        return;
                    }
                    // Unfinished tasks are refreshed in the view with false as the second
                    // argument.
                    this.view.updateTaskState(taskVO, false);
                }
                return;
            }
            default:
                // The task is passed without a null check, unlike the branch above.
                this.view.onActionClick(this.view.taskVO);
                return;
        }
    }
}
