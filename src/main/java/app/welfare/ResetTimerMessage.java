package app.welfare;

import functions.NoArgFunction;

public final class ResetTimerMessage implements NoArgFunction {
   public final long endTime;
   public final long startTime;

   public ResetTimerMessage(long startTime, long endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Object invoke() {
      // The current time is sampled when the message is rendered, so it can lag the reset it
      // describes.
      long millis = System.currentTimeMillis();
      return "WelfareTT:: resetTimer: startTime: " + this.startTime + ", endTime: " + this.endTime + ", " + "System.currentTimeMillis(): " + millis;
   }
}
