/*
 * Acts only when the holder's item has a media task; a missing item or missing media does nothing.
 * It posts an event describing the item and task, hands the task to the adapter's onTaskClick
 * callback, and then rebinds the holder so the row shows any state the callback changed.
 */
package app.callbacks2;

import android.view.View;

import events.EventBus;
import app.parse.PurchaseLogSupplier;
import app.timeline.model.InsTimelineData;
import download.task.DownloadTaskVO;

public final class RetryClickListener implements View.OnClickListener {

    public final TimelineAdapter.ItemViewHolder holder;
    public final TimelineAdapter owner;

    public RetryClickListener(TimelineAdapter.ItemViewHolder holder, TimelineAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TimelineAdapter.ItemViewHolder itemViewHolder = holder;
        InsTimelineData insTimelineData = itemViewHolder.item;
        if (insTimelineData != null) {
            DownloadTaskVO downloadTaskVO = insTimelineData.media;
            if (downloadTaskVO != null) {
                EventBus.instance.post(new PurchaseLogSupplier(1, insTimelineData, downloadTaskVO));
                owner.onTaskClick.invoke(downloadTaskVO);
                itemViewHolder.bindItem(itemViewHolder.item);
            }
        }
    }
}
