package billing.sku

data class SkuPackageBean(
    val skuInfo: SkuInfo,
    @JvmField
    val productId: String,
    val cycleTime: String,
    val timeUnit: String,
    val firstPeriodPriceWithTime: String, // price with time unit
    val firstPeriodPrice: String, // not containing time unit
    val autoRenewPrice: String,
    val autoRenewPriceWithTime: String,
    val originalPrice: String?,
    val originalPriceWithTime: String?,
    val monthPrice: String?,
    val weekPrice: String?,
    val discountDesc: String?,
    val dayPrice: String?,
    val isInApp: Boolean,
    val selected: Boolean,
) {
    /**
     * Blank, including whitespace-only, means no first-period price, so the auto-renew price is
     * shown.
     */
    val displayPrice: String =
        if (firstPeriodPrice.isBlank()) autoRenewPrice else firstPeriodPrice

    val displayPriceWithTime: String =
        if (firstPeriodPriceWithTime.isBlank()) autoRenewPriceWithTime else firstPeriodPriceWithTime

    /**
     * In-app items always count as discounted, even with no discount text.
     */
    val hasDiscount: Boolean =
        !discountDesc.isNullOrBlank() || isInApp

    /** The price shown for the product: the first-period price, else the renewal price. */
    val price: String
        get() = displayPrice

    /** The price per day, shown as a tip; null when unknown. */
    val priceTip: String?
        get() = dayPrice

    /** Whether the retention offer can show this product: only with a discount to offer. */
    val showRetain: Boolean
        get() = !discountDesc.isNullOrBlank()

    /** The price the subscription renews at. */
    val renewalPrice: String
        get() = autoRenewPrice

    /** [productId] through a getter, for Java callers that read it that way. */
    fun getProductId(): String = productId
}
