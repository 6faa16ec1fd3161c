/*
 * Copies a checkbox toggle into the task currently bound to a TaskViewHolder, then passes the same
 * event on to that holder's downloadHandler.
 */
package app.downloads2;

import android.widget.CompoundButton;

import download.task.DownloadTaskVO;

import app.downloads.ItemListener;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TaskViewHolder owner;

    public CheckedChangeListener(TaskViewHolder taskViewHolder) {
        this.owner = taskViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The holder's fields are read at event time, not at construction, so a holder that has
        // been rebound updates the task it shows now.
        TaskViewHolder taskViewHolder = this.owner;
        DownloadTaskVO downloadTaskVO = taskViewHolder.currentTask;
        if (downloadTaskVO != null) {
            // The model is updated before the handler runs, so the handler already sees the new
            // isChecked value. A null handler means only the model changes.
            downloadTaskVO.isChecked = z;
        }
        ItemListener itemListener = taskViewHolder.downloadHandler;
        if (itemListener != null) {
            itemListener.onCheckedChanged(compoundButton, z);
        }
    }
}
