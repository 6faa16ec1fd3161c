package app.paywall;

/**
 * icon holds the modifier and state holds the label string.
 */
public final class PriceTextLambda implements kotlin.jvm.functions.Function2 {
  public final c0.f_2 icon;

  public final String state;

  public final int changed;

  public PriceTextLambda(c0.f_2 modifier, String string, int i) {
    this.icon = modifier;
    this.state = string;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Q.j_2 composer = (Q.j_2) obj;
    ((Integer) obj2).intValue();
    // The Integer argument is unboxed but unused. Bit 0 is set before R.
    int updateChangedFlags = A.a_2.R(this.changed | 1);
    RetentionPopupKt.DiscountLabel(this.icon, this.state, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
