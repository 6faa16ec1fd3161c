package app.paywall;

public final class ProgressLambda implements kotlin.jvm.functions.Function2 {
  public final int icon;

  public final int changed;

  /**
   * The first int is the icon for showHeaderIcon and the second is the flags.
   */
  public ProgressLambda(int i, int i2) {
    this.icon = i;
    this.changed = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Q.j_2 composer = (Q.j_2) obj;
    ((Integer) obj2).intValue();
    int updateChangedFlags = A.a_2.R(this.changed | 1);
    PaywallContent.showHeaderIcon(this.icon, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
