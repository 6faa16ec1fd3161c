/*
 * Lazily formats a resetTimer log line from the start and end times captured at construction, plus
 * the wall-clock millis read when invoke runs, so the line shows the clock at logging time next to
 * the stored times.
 */
package app.welfare;

import kotlin.jvm.functions.Function0;

public final class ResetTimerMessage implements Function0 {
   public final long endTime;
   public final long startTime;

   public ResetTimerMessage(long startTime, long endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Object invoke() {
      long millis = System.currentTimeMillis();
      return "WelfareTT:: resetTimer: startTime: " + this.startTime + ", endTime: " + this.endTime + ", " + "System.currentTimeMillis(): " + millis;
   }
}
