/*
 * Reacts to each finished download task by removing the first pendingItems entry whose
 * mediaInfo.source equals the task's, then reporting progress. A null task, or one with no match,
 * changes nothing and reports nothing. After a removal, newCount is reset to 0 once the list is
 * empty. The completed count, newCount minus the items still pending, is logged lazily and passed
 * to onCountChanged along with newCount.
 */
package app.task;

import androidx.lifecycle.Observer;

import download.task.DownloadTaskVO;

import events.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class TaskRemovalObserver implements Observer {
   public final PersonalViewModel holder;

   public TaskRemovalObserver(PersonalViewModel holder) {
      this.holder = holder;
   }

   @Override
   public final void onChanged(Object obj) {
      DownloadTaskVO task = (DownloadTaskVO)obj;
      if (task != null) {
         PersonalViewModel holder = this.holder;
         Iterator iterator = holder.pendingItems.iterator();

         // find the pending item that has the same source as the finished task
         Object match;
         while(true) {
            if (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (!Objects.equals(((DownloadTaskVO)candidate).mediaInfo.source, task.mediaInfo.source)) {
                  continue;
               }

               match = candidate;
               break;
            }

            match = null;
            break;
         }

         DownloadTaskVO itemVO = (DownloadTaskVO)match;
         if (itemVO != null) {
            ArrayList pending = holder.pendingItems;
            boolean isRemove = pending.remove(itemVO);
            if (pending.isEmpty()) {
               holder.newCount = 0;
            }

            // With newCount 5 and 3 pending, removing one leaves 2, so completeNum is 3; removing
            // the last item resets newCount to 0, giving 0 and 0.
            int completeNum = holder.newCount - pending.size();
            EventBus.instance.log(new CompleteTaskLogMessage(isRemove, completeNum, holder));
            BiCallback callback = holder.onCountChanged;
            if (callback != null) {
               callback.invoke(completeNum, holder.newCount);
            }
         }

      }
   }
}
