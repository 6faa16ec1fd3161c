package pricing

import app.compat.measurement.ConfigProvider
import billing.sku.SkuInfo
import billing.sku.SkuPackageBean

/** The product's prices as the purchase screens show them. */
fun SkuInfo.createPriceInfo(): SkuPackageBean = ConfigProvider.buildPriceInfo(this)

/** The product's prices as the purchase screens show them. */
fun SkuInfo.buildPriceInfo(): SkuPackageBean = ConfigProvider.buildPriceInfo(this)
