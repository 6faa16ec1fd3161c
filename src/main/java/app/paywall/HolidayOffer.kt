/*
 * Shows the holiday offer as a full-width dialog. It renders nothing when disabled. When the
 * package has no discount text, it calls onClickCancel at once instead of showing a dialog.
 * Otherwise it reports a view and then hosts HolidayOfferContent.
 */
package app.paywall

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import billing.sku.SkuPackageBean
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HolidayOffer(
    enable: Boolean,
    onRetainShow: (String) -> Unit,
    onClickConfirm: (SkuPackageBean) -> Unit,
    onClickCancel: () -> Unit,
    isFestival: Boolean,
    isLimited: Boolean,
    config: PurchaseConfig.FestivalLimitConfig,
    packageBean: SkuPackageBean
) {
    if (!enable) return

    if (packageBean.discountDesc.isNullOrBlank()) {
        //当前优惠套餐无效时直接触发返回事件
        onClickCancel()
        return
    }
    // There is no first-show guard here, so this report repeats on each recomposition that reaches
    // it.
    onRetainShow("holiday_offers_view")
    BasicAlertDialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(
            dismissOnBackPress = isFestival,
            dismissOnClickOutside = isLimited,
            usePlatformDefaultWidth = false
        )
    ) {
        HolidayOfferContent(config, onClickCancel, onClickConfirm, packageBean)
    }
}
