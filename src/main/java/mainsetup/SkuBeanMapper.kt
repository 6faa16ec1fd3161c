package mainsetup

import app.compat.measurement.ConfigProvider
import billing.sku.SkuInfo
import billing.sku.SkuPackageBean

/** The price texts of a loaded product, for the festival discount dialog. */
object SkuBeanMapper {
    @JvmStatic
    fun toPackageBean(skuInfo: SkuInfo): SkuPackageBean = ConfigProvider.buildPriceInfo(skuInfo)
}
