/*
 * Bridges java.util.Observable notifications to a Kotlin callback: update wraps the notification
 * argument and the callback in a CallbackRunnable and hands it to the activity's runOnUiThread;
 * the Observable itself is not passed on.
 */
package app.task;

import app.immersive.BaseImmersiveActivity;

import kotlin.jvm.functions.Function1;

import java.util.Observable;
import java.util.Observer;

public final class UiThreadObserver implements Observer {
   public final Function1 callback;
   public final BaseImmersiveActivity activity;

   public UiThreadObserver(BaseImmersiveActivity activity, Function1 callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void update(Observable observable, Object t) {
      CallbackRunnable runnable = new CallbackRunnable(0, t, this.callback);
      this.activity.runOnUiThread(runnable);
   }
}
