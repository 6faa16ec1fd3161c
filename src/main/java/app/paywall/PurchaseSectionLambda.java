/*
 * Captures the arguments of one ExitRetentionPopup call and, when it is given a Composer, calls
 * ExitRetentionPopup again with them followed by the Composer and its adjusted flags.
 */
package app.paywall;

import billing.sku.SkuPackageBean;

/**
 * Field names do not follow roles. The int flags live in state, and changed holds the second
 * kotlin.jvm.functions.Function0. Values reach ExitRetentionPopup in constructor order.
 */
public final class PurchaseSectionLambda implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function0 changed;

  /**
   * Holds the constructor's first boolean, which ExitRetentionPopup takes first.
   */
  public final boolean config;

  public final kotlin.jvm.functions.Function1 isEnabled;

  /**
   * Holds the third boolean, which is passed sixth; isVisible holds the second, which is passed
   * fifth.
   */
  public final boolean isLoading;

  public final boolean isVisible;

  /**
   * Holds the first Function0, which is passed third, ahead of changed.
   */
  public final kotlin.jvm.functions.Function0 onClick;

  /**
   * Holds the SkuPackageBean, which is passed seventh.
   */
  public final SkuPackageBean onDismiss;

  public final int state;

  public PurchaseSectionLambda(boolean z, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0,
      kotlin.jvm.functions.Function0 function02, boolean z2, boolean z3, SkuPackageBean skuPackageBean, int i) {
    this.config = z;
    this.isEnabled = function1;
    this.onClick = function0;
    this.changed = function02;
    this.isVisible = z2;
    this.isLoading = z3;
    this.onDismiss = skuPackageBean;
    this.state = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a Composer, and the second is only cast to Integer.
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).getClass();
    // OR-ing 1 sets bit 0 of state; for example, 8 becomes 9 before updateChangedFlags.
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
    RetentionPopupKt.ExitRetentionPopup(this.config, this.isEnabled, this.onClick, this.changed, this.isVisible, this.isLoading, this.onDismiss, composer, updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
