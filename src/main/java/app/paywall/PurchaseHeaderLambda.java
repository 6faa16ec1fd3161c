/*
 * Holds a SkuPackageBean and a Modifier and, when it is given a Composer, calls showPromptCard
 * again with them and its saved flags with bit 0 set.
 */
package app.paywall;

import billing.sku.SkuPackageBean;

public final class PurchaseHeaderLambda implements kotlin.jvm.functions.Function2 {
  /**
   * Holds the package that showPromptCard takes first, with modifier following it.
   */
  public final SkuPackageBean config;

  public final androidx.compose.ui.Modifier modifier;

  public final int changed;

  public PurchaseHeaderLambda(SkuPackageBean skuPackageBean, androidx.compose.ui.Modifier modifier, int i) {
    this.config = skuPackageBean;
    this.modifier = modifier;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a Composer, and the second is only cast to Integer.
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).intValue();
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PaywallContent.showPromptCard(this.config, this.modifier, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
