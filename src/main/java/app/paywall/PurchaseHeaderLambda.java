package app.paywall;

import billing.sku.SkuPackageBean;

/**
 * This replays showPromptCard with the stored SkuPackageBean and modifier.
 */
public final class PurchaseHeaderLambda implements kotlin.jvm.functions.Function2 {
  public final SkuPackageBean config;

  public final c0.f_2 modifier;

  public final int changed;

  public PurchaseHeaderLambda(SkuPackageBean skuPackageBean, c0.f_2 modifier, int i) {
    this.config = skuPackageBean;
    this.modifier = modifier;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Q.j_2 composer = (Q.j_2) obj;
    ((Integer) obj2).intValue();
    // The Integer argument is unboxed but unused. Bit 0 is set before R.
    int updateChangedFlags = A.a_2.R(this.changed | 1);
    PaywallContent.showPromptCard(this.config, this.modifier, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
