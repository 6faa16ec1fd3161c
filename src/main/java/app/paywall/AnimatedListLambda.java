/*
 * Captures the arguments of one Countdown call and, when it is given a Composer, calls Countdown
 * again with them and its saved flags.
 */
package app.paywall;

import java.util.List;

public final class AnimatedListLambda implements kotlin.jvm.functions.Function2 {
  public final androidx.compose.ui.Modifier modifier;

  public final int config;

  public final long init;

  public final String isEnabled;

  /**
   * Holds the List argument, which Countdown takes fourth; isEnabled holds the String, which it
   * takes fifth.
   */
  public final List state;

  public final int changed;

  public AnimatedListLambda(androidx.compose.ui.Modifier modifier, int i, long j, List list, String string,
      int i2) {
    this.modifier = modifier;
    this.config = i;
    this.init = j;
    this.state = list;
    this.isEnabled = string;
    this.changed = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a Composer, and the second is only cast to Integer.
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).intValue();
    // OR-ing 1 sets bit 0 before updateChangedFlags; for example, saved flags 4 become 5.
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    CountdownKt.Countdown(this.modifier, this.config, this.init, this.state, this.isEnabled, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
