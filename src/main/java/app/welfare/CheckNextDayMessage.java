package app.welfare;

import functions.NoArgFunction;

/**
 * The log text is built only when invoke is called, not at construction.
 */
public final class CheckNextDayMessage implements NoArgFunction {
   public final long delayTime;

   public CheckNextDayMessage(long delayTime) {
      this.delayTime = delayTime;
   }

   @Override
   public final Object invoke() {
      return "WelfareTT:: checkNextDay: delayTime: " + this.delayTime;
   }
}
