/*
 * Holds a Modifier and a String and, when it is given a Composer, calls DiscountLabel again with
 * them and its saved flags with bit 0 set.
 */
package app.paywall;

public final class PriceTextLambda implements kotlin.jvm.functions.Function2 {
  public final androidx.compose.ui.Modifier icon;

  public final String state;

  public final int changed;

  public PriceTextLambda(androidx.compose.ui.Modifier modifier, String string, int i) {
    // The Modifier goes to icon and the String to state; DiscountLabel takes them first and
    // second.
    this.icon = modifier;
    this.state = string;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).intValue();
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    RetentionPopupKt.DiscountLabel(this.icon, this.state, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
