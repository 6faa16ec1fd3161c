@file:JvmName("LoadingViewHolders")

package app.adapter2

import app.adview.AdFlipperController

/**
 * The ad placeholder row of the suggested-users list: the same holder as the home ad slot, a
 * flipper of "ad_icon_home_frequently" ads over the row's view.
 */
typealias LoadingViewHolder = AdViewHolder

/** The flipper that shows the ads in this row. */
val AdViewHolder.adContainer: AdFlipperController
    get() = loader

/** Stops the flipper and drops its observers, so a recycled row shows no stale ad. */
fun AdFlipperController.clear() = dispose()
