/*
 * Forwards each LiveData value, cast to a download task, to a callback by posting a
 * DispatchRunnable through the activity's runOnUiThread, so the callback runs on the main thread
 * whichever thread delivered the change.
 */
package app.task;

import androidx.lifecycle.Observer;

import app.immersive.BaseImmersiveActivity;

import download.task.DownloadTaskVO;

import kotlin.jvm.functions.Function1;

public final class UiThreadLiveDataObserver implements Observer {
   public final BaseImmersiveActivity activity;
   public final Function1 callback;

   public UiThreadLiveDataObserver(BaseImmersiveActivity activity, Function1 callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object obj) {
      DownloadTaskVO taskVO = (DownloadTaskVO)obj;
      DispatchRunnable runnable = new DispatchRunnable(0, this.callback, taskVO);
      this.activity.runOnUiThread(runnable);
   }
}
