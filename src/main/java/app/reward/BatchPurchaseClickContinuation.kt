/*
 * Starts a subscription for the chosen product from the batch dialog, tagged "reward_" plus the
 * dialog type.
 */
package app.reward

import billing.sku.SkuPackageBean
import purchase.PurchaseHelper

class BatchPurchaseClickContinuation(private val dialog: RewardNoPremiumDialogForBatch, private val purchaseItem: SkuPackageBean) {

    operator fun invoke() {
        PurchaseHelper.subscribe(dialog.activity, purchaseItem.productId, "${"reward_"}${dialog.type}")
    }

}
