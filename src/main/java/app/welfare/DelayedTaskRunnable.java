/*
 * A Runnable selected by kind, where only kind 0 does any work, calling WelfareTimer.start() each
 * time it runs.
 */
package app.welfare;

public final class DelayedTaskRunnable implements Runnable {
   public final int kind;

   public DelayedTaskRunnable(int i) {
      this.kind = i;
   }

   @Override
    public final void run() {
      switch (this.kind) {
         case 0:
            WelfareTimer.start();
            return;
         default:
            // nothing to run for other kinds
            return;
      }
   }
}
