/*
 * Puts two composable calls behind one Function2: switchId 0 calls RetentionPopupKt.CloseButton
 * and any other value calls ModifierKt.Divider. Each call gets isEnabled as its single argument,
 * plus the saved flags with bit 0 set.
 */
package app.paywall;

import widgets.ModifierKt;

public final class SwitchedComposableLambda implements kotlin.jvm.functions.Function2 {
  public final int switchId;

  public final Object isEnabled;

  public final int changed;

  /**
   * The first int is stored as changed and the second as switchId, so SwitchedComposableLambda(f,
   * 0, x) selects CloseButton and SwitchedComposableLambda(f, 1, x) selects Divider.
   */
  public SwitchedComposableLambda(int i, int i2, Object obj) {
    this.switchId = i2;
    this.isEnabled = obj;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int i = this.switchId;
    // The first argument must be a Composer, and the second is only cast to Integer.
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).intValue();
    // A value of 0 draws CloseButton and needs a kotlin.jvm.functions.Function0 stored. Any other value draws Divider and
    // needs a androidx.compose.ui.Modifier.
    switch (i) {
      case 0:
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RetentionPopupKt.CloseButton((kotlin.jvm.functions.Function0) this.isEnabled, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      default:
        int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ModifierKt.Divider((androidx.compose.ui.Modifier) this.isEnabled, composer, updateChangedFlags2);
        return kotlin.Unit.INSTANCE;
    }
  }
}
