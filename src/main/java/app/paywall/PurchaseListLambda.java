/*
 * Captures the nine arguments of one showRetentionDialog call and, when it is given a Composer,
 * calls showRetentionDialog again with them and its adjusted flags.
 */
package app.paywall;

import java.util.List;

import billing.sku.SkuPackageBean;

public final class PurchaseListLambda implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function1 onSelected;

  /**
   * Holds the constructor's first boolean, z, which is passed first.
   */
  public final boolean config;

  /**
   * Holds z3, the third boolean, which is passed sixth.
   */
  public final boolean isEnabled;

  /**
   * Holds z2, the second boolean, which is passed fifth.
   */
  public final boolean isVisible;

  public final SkuPackageBean onClick;

  public final List onDismiss;

  /**
   * Holds z4, the last boolean, which is passed ninth, just before the Composer.
   */
  public final boolean state;

  /**
   * Holds the first Function0, which is passed third; isLoading holds the second, which is passed
   * fourth.
   */
  public final kotlin.jvm.functions.Function0 viewModel;

  public final kotlin.jvm.functions.Function0 isLoading;

  public final int changed;

  public PurchaseListLambda(boolean z, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0,
      kotlin.jvm.functions.Function0 function02, boolean z2, boolean z3, SkuPackageBean skuPackageBean, List list,
      boolean z4, int i) {
    this.config = z;
    this.onSelected = function1;
    this.viewModel = function0;
    this.isLoading = function02;
    this.isVisible = z2;
    this.isEnabled = z3;
    this.onClick = skuPackageBean;
    this.onDismiss = list;
    this.state = z4;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).getClass();
    // OR-ing 1 sets bit 0 before updateChangedFlags; for example, changed 0 becomes 1.
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PaywallContent.showRetentionDialog(this.config, this.onSelected, this.viewModel, this.isLoading, this.isVisible, this.isEnabled, this.onClick, this.onDismiss, this.state, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
