package com.applovin.impl.sdk.utils

import billing.sku.SkuInfo
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * A runnable of the app that the build placed in this package (not AppLovin code). Kind 4: hands
 * the product the home screen offers now to the home tab's purchase banners, which show its price
 * or the festival countdown. Nothing happens while the home tab has no view.
 */
class a_2(private val kind: Int, private val activity: MainActivity, private val skuInfo: SkuInfo) : Runnable {
    override fun run() {
        val home = activity.findTargetFragment() ?: return
        if (home.view == null) return
        home.binding.purchaseBannerTop.setSkuInfo(skuInfo)
        home.binding.purchaseBannerBottom.setSkuInfo(skuInfo)
    }
}
