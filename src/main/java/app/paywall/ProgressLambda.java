/*
 * Holds an int and a flags word and, when it is given a Composer, calls showHeaderIcon again with
 * that int and the flags with bit 0 set.
 */
package app.paywall;

public final class ProgressLambda implements kotlin.jvm.functions.Function2 {
  /**
   * Passed to showHeaderIcon as its first argument.
   */
  public final int icon;

  public final int changed;

  public ProgressLambda(int i, int i2) {
    this.icon = i;
    this.changed = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).intValue();
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PaywallContent.showHeaderIcon(this.icon, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
