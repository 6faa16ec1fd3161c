/*
 * Defers building the checkNextDay log line until it is invoked; the line includes the delay
 * captured at construction.
 */
package app.welfare;

import kotlin.jvm.functions.Function0;

public final class CheckNextDayMessage implements Function0 {
   public final long delayTime;

   public CheckNextDayMessage(long delayTime) {
      this.delayTime = delayTime;
   }

   @Override
   public final Object invoke() {
      return "WelfareTT:: checkNextDay: delayTime: " + this.delayTime;
   }
}
