/*
 * Same subscription call for the non-batch dialog: the package's product, tagged "reward_" plus
 * the dialog type.
 */
package app.reward

import billing.sku.SkuPackageBean
import purchase.PurchaseHelper

class OthersPurchaseClickContinuation(
    private val dialog: RewardNoPremiumDialogForOthers,
    private val purchaseItem: SkuPackageBean
) {
    operator fun invoke() {
        PurchaseHelper.subscribe(dialog.activity, purchaseItem.productId, "reward_" + dialog.type)
    }
}
