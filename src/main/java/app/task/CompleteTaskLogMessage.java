/*
 * Builds a log line only when invoked: the removal flag and completed count are captured at
 * construction, while totalNum is read from the view model's newCount at invoke time.
 */
package app.task;

import kotlin.jvm.functions.Function0;

public final class CompleteTaskLogMessage implements Function0 {
   public final PersonalViewModel holder;
   public final boolean isRemove;
   public final int completeNum;

   public CompleteTaskLogMessage(boolean isRemove, int completeNum, PersonalViewModel holder) {
      this.isRemove = isRemove;
      this.completeNum = completeNum;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      int totalNum = this.holder.newCount;
      return "completeTaskLiveData: isRemove: " + this.isRemove + ", completeNum: " + this.completeNum + ", totalNum: " + totalNum;
   }
}
