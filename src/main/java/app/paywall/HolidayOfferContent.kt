/*
 * Shows the festival discount for one product, with the paywall's benefit list as its levels.
 */
package app.paywall

import androidx.compose.runtime.Composable
import billing.sku.SkuPackageBean
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig

/** The festival offer's card: the discounted product with the paywall's benefits. */
@Composable
fun HolidayOfferContent(
    config: PurchaseConfig.FestivalLimitConfig,
    onClickCancel: () -> Unit,
    onClickConfirm: (SkuPackageBean) -> Unit,
    packageBean: SkuPackageBean,
) {
    // Confirm passes the same packageBean back to onClickConfirm, and the footer shows only while
    // the config says the festival is going.
    FestivalDiscountContent(
        onDismiss = onClickCancel,
        packageBean = packageBean,
        levels = paywallBenefits,
        onConfirm = { onClickConfirm(packageBean) },
        showFooter = config.isFestivalGoing,
    )
}
