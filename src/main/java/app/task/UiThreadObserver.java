package app.task;

import app.immersive.BaseImmersiveActivity;

import functions.OneArgFunction;

import java.util.Observable;
import java.util.Observer;

/**
 * Hands each update's argument and callback to the activity's UI thread through runOnUiThread. The
 * Observable itself is ignored.
 */
public final class UiThreadObserver implements Observer {
   public final OneArgFunction callback;
   public final BaseImmersiveActivity activity;

   public UiThreadObserver(BaseImmersiveActivity activity, OneArgFunction callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void update(Observable observable, Object t) {
      CallbackRunnable runnable = new CallbackRunnable(0, t, this.callback);
      this.activity.runOnUiThread(runnable);
   }
}
