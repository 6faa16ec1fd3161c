/*
 * Holds the nine arguments of one HolidayOffer call and, when it is given a Composer, calls
 * HolidayOffer again with them, followed by the Composer and its adjusted flags.
 */
package app.paywall;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig;

import billing.sku.SkuPackageBean;

/**
 * This holds the arguments of one HolidayOffer call, passed on in constructor order. state is the
 * first kotlin.jvm.functions.Function1 and onDismiss the second.
 */
public final class FestivalLimitLambda implements kotlin.jvm.functions.Function2 {
  /**
   * This festival-limit configuration is passed to HolidayOffer seventh, just before the
   * SkuPackageBean.
   */
  public final PurchaseConfig.FestivalLimitConfig config;

  /**
   * Holds the constructor's first boolean, which HolidayOffer takes first. isVisible and isLoading
   * hold the second and third booleans, which it takes fifth and sixth.
   */
  public final boolean isEnabled;

  public final boolean isLoading;

  public final boolean isVisible;

  public final kotlin.jvm.functions.Function1 onDismiss;

  public final SkuPackageBean purchaseInfo;

  public final kotlin.jvm.functions.Function1 state;

  /**
   * Holds the only Function0 argument, which HolidayOffer takes fourth.
   */
  public final kotlin.jvm.functions.Function0 viewModel;

  /**
   * Holds the change flags captured with the call; invoke is the only place that reads them.
   */
  public final int changed;

  public FestivalLimitLambda(boolean z, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12,
      kotlin.jvm.functions.Function0 function0, boolean z2, boolean z3,
      PurchaseConfig.FestivalLimitConfig festivalLimitConfig, SkuPackageBean skuPackageBean, int i) {
    this.isEnabled = z;
    this.state = function1;
    this.onDismiss = function12;
    this.viewModel = function0;
    this.isVisible = z2;
    this.isLoading = z3;
    this.config = festivalLimitConfig;
    this.purchaseInfo = skuPackageBean;
    this.changed = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a Composer; the second is cast to Integer, and its value is
    // dropped.
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).getClass();
    // OR-ing 1 sets bit 0 before updateChangedFlags adjusts the flags; for example, saved flags 6
    // become 7.
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    HolidayOfferKt.HolidayOffer(this.isEnabled, this.state, this.onDismiss, this.viewModel,
        this.isVisible, this.isLoading, this.config, this.purchaseInfo, composer,
        updateChangedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
